/*
 * Changes the signed-in user's password and then sends them back to log in. onCreate binds the
 * views and makes the title bar's right area open the find-password screen with the saved mobile
 * number. submit needs the old and new fields filled, then shows a loading dialog and passes all
 * three inputs to BaseQuestStart.editPwd. When request 12324 returns status 1, nofityUpdate clears
 * the saved login data and "pwd" setting, opens login and closes this screen and MainActivity.
 */
package com.obritor.code.login;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obritor.code.common.App;
import com.obritor.code.common.quest.BaseQuestStart;
import com.obritor.code.common.quest.Config;
import com.obritor.code.common.utils.StartIntent;
import com.obritor.code.main.activity.MainActivity;
import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.uibase.BaseActivity;
import com.brirevel.sunrunframwork.uiutils.UIUtils;
import com.brirevel.sunrunframwork.utils.EmptyDeal;
import com.brirevel.sunrunframwork.view.title.BaseTitleLayoutView;

/**
 * 修改密码
 */

public class ModifyPwdActivity extends BaseActivity {
    @Bind(R.id.title_layout_view)
    BaseTitleLayoutView titleLayoutView;


    @Bind(R.id.edit_old_pwd)
    EditText editOldPwd;
    @Bind(R.id.edit_new_pwd)
    EditText editNewPwd;
    @Bind(R.id.edit_confim_pwd)
    EditText editConfimPwd;
    @Bind(R.id.submit)
    Button submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_activity_modify_password);
        ButterKnife.bind(this);
        // This must run after ButterKnife.bind, because titleLayoutView is null until binding.
        titleLayoutView.getRelRightArea().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mobile number comes from the saved login info when the area is clicked, not
                // when the screen opens.
                StartIntent.startFonudPwdAct(that, Config.getLoginInfo().getMobile());
            }
        });

    }

    /**
     * 请求回调
     */
    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        // Request code 12324 is the only case with its own handling.
        switch (requestCode) {
            case 12324:
                UIUtils.shortM(bean);
                if (bean.status == 1) {
                    // Login info and the stored "pwd" value are cleared before the login screen
                    // starts, so it opens with no saved credentials.
                    Config.putLoginInfo(null);
                    Config.putConfigInfo(that, "pwd", null);
                    StartIntent.startLogin(that);
                    finish();
                    // MainActivity is also closed, so the user cannot go back to it without
                    // logging in again.
                    App.getInstance().closeActivitys(MainActivity.class);
                }
                break;

        }
        super.nofityUpdate(requestCode, bean);
    }

    @OnClick(R.id.submit)
    public void submit(Button submit) {  //修改
        // Only the old and new fields are checked here; the repeated field is passed to editPwd
        // unchecked.
        if (EmptyDeal.empty(editOldPwd, "原始密码不能为空") || EmptyDeal.empty(editNewPwd, "新密码不能为空"))
            return;

        UIUtils.showLoadDialog(that, "密码修改中..");
        BaseQuestStart.editPwd(this, editOldPwd, editNewPwd, editConfimPwd);

    }


}
