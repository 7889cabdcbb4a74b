/*
 * Full-screen entry screen with four image buttons: iv_login opens login, and the other three open
 * the service screen. A hidden test_func view switches the server mode after a run of rapid taps.
 * On creation the activity sets the stored connect code to 0 and starts a connection request.
 * nofityUpdate later stores the uid from a successful quest-2 result as the new connect code.
 */
package com.obritor.code.main.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obritor.code.common.App;
import com.obritor.code.common.mode.BaseNetBean;
import com.obritor.code.common.quest.BaseQuestStart;
import com.obritor.code.common.quest.Config;
import com.obritor.code.common.utils.StartIntent;
import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.uibase.BaseActivity;
import com.brirevel.sunrunframwork.uiutils.UIUtils;
import com.brirevel.sunrunframwork.utils.Utils;

public class GuideActivity extends BaseActivity {

    @Bind(R.id.iv_fangdong)
    ImageView ivFangdong;
    @Bind(R.id.iv_zufang)
    ImageView ivZufang;
    @Bind(R.id.iv_login)
    ImageView ivLogin;
    @Bind(R.id.iv_maifang)
    ImageView ivMaifang;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        setStatusBarTintColor(getResources().getColor(R.color.black_lucency));
        // Setting the code to 0 first means no value from an earlier launch stays in place until a
        // successful quest-2 result replaces it.
        Config.putConnectCode(App.getInstance(), 0);
        BaseQuestStart.createConnect(this);
    }

    @OnClick({R.id.iv_fangdong, R.id.iv_zufang, R.id.iv_login, R.id.iv_maifang,R.id.test_func})
    public void onClick(View view) {
        switch (view.getId()) {
            // iv_fangdong, iv_zufang and iv_maifang all call the same startServiceActvity; only
            // iv_login leads elsewhere.
            case R.id.iv_fangdong:
                StartIntent.startServiceActvity(this);
                break;
            case R.id.iv_zufang:
                StartIntent.startServiceActvity(this);
                break;
            case R.id.iv_login:
                StartIntent.startLogin(that);
                break;
            case R.id.iv_maifang:
                StartIntent.startServiceActvity(this);
                break;
            case R.id.test_func:
                // Five quick taps toggle between the test and production servers
                if(Utils.isQuck(2000)){
                    // count grows only across consecutive taps for which isQuck(2000) is true, and
                    // any other tap resets it to 0. For example, five qualifying taps raise it to
                    // 5, the fifth tap flips the flag and sets count back to 0, and a sixth tap
                    // starts a new run.
                    count++;
                    if (count>=5){
                        count=0;
                        // Flips the stored server flag, then reads it back so the toast shows the
                        // mode now in effect.
                        Config.isTestUrl(!Config.isTestUrl());
                        boolean testUrl = Config.isTestUrl();
                        UIUtils.shortM(testUrl?"现在处于测试服务器":"现在处于正式服务器");
                    }
                }else count=0;


                break;
        }
    }

    /**
     * Tap counter for test_func. It is an instance field, so a new activity instance starts again
     * at 0.
     */
    int count=0;
    @Override
    public void nofityUpdate(int quest, BaseBean bean) {
        switch (quest) {
            case 2:
                // Only a positive status counts as success. The bean is cast to BaseNetBean to
                // read the uid, so quest 2 must deliver that type. Case 2 then falls into default,
                // which only breaks.
                if(bean.status>0)
                    Config.putConnectCode(App.getInstance(),((BaseNetBean)bean).getUid());
            default:
                break;
        }
        // Every result, quest 2 included, is passed on to BaseActivity after this handling.
        super.nofityUpdate(quest, bean);
    }
}
