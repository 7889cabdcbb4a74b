/*
 * Shows the state after a verification request has been sent and offers two ways to leave it. Both
 * buttons pass this class and the verification form class to App.closeActivitys. The home button
 * also switches the main screen to its home tab first.
 */
package com.obritor.code.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obritor.code.common.App;
import com.obritor.code.main.activity.MainActivity;
import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.uibase.BaseActivity;
import com.brirevel.sunrunframwork.view.title.BaseTitleLayoutView;

public class RenzhengingActivity extends BaseActivity {
    @Bind(R.id.title_layout_view)
    BaseTitleLayoutView titleLayoutView;
    @Bind(R.id.backHome)
    Button backHome;
    @Bind(R.id.backPage)
    Button backPage;
    @Bind(R.id.iv_empty)
    ImageView ivEmpty;


    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.ui_activity_renzhenging);
        ButterKnife.bind(this);
        setStatusBarTintDrawable(titleLayoutView.getRealBackground());

    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        // No request code has its own branch, so every response goes straight to the base class.
        switch (requestCode) {

            default:
                break;
        }
        super.nofityUpdate(requestCode, bean);
    }

    @OnClick({R.id.backHome, R.id.backPage})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backHome:
                // _MAIN is checked for null because the main screen may not exist.
                if (MainActivity._MAIN != null)
                    MainActivity._MAIN.setSelected(MainActivity.TAB_HOME);
                // This is the same pair of calls as for backPage; the two buttons differ only by
                // the tab switch above.
                App.getInstance().closeActivitys(RenzhengingActivity.class);
                App.getInstance().closeActivitys(RenzhengActivity.class);
                break;
            case R.id.backPage:
                App.getInstance().closeActivitys(RenzhengingActivity.class);
                App.getInstance().closeActivitys(RenzhengActivity.class);
                break;
        }
    }
}
