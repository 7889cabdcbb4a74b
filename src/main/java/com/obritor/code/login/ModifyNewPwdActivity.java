/*
 * Sets a new password for the user whose id comes in the launching intent. onCreate inflates the
 * layout, binds the views and reads that id. submit checks, in order, that all three fields are
 * filled, that the old password matches the one in Config's saved login info, and that the new and
 * repeated passwords are equal. It then wraps the id and new password in a ModifyPasswordEntity,
 * converts it to JSON and sends it through BaseQuestStart.updatePassword while a loading dialog
 * shows. For request code 66, nofityUpdate shows the result and, on status 1, saves the new
 * password into the login info and closes the screen.
 */
package com.obritor.code.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obritor.code.common.quest.BaseQuestStart;
import com.obritor.code.common.quest.Config;
import com.obritor.code.common.mode.LoginInfo;
import com.obritor.code.mine.mode.ModifyPasswordEntity;
import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.http.utils.JsonDeal;
import com.brirevel.sunrunframwork.uibase.BaseActivity;
import com.brirevel.sunrunframwork.uiutils.UIUtils;
import com.brirevel.sunrunframwork.utils.EmptyDeal;
import com.brirevel.sunrunframwork.view.title.BaseTitleLayoutView;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改密码
 */

public class ModifyNewPwdActivity extends BaseActivity {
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


    /**
     * Id of the user whose password is changed; it is read from the "user_id" intent extra in
     * onCreate.
     */
    private int user_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_activity_mine_modify_password);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // Becomes 0 when the intent has no "user_id" extra.
        user_id = intent.getIntExtra("user_id", 0);

    }

    /**
     * 请求回调
     */
    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        // Only request code 66 gets special handling here; other codes go straight to the base
        // class.
        switch (requestCode) {
            case 66:
                UIUtils.shortM(bean);
                if (bean.status == 1) {
                    LoginInfo info = Config.getLoginInfo();
                    // The new password is read from the field when the response arrives, not when
                    // the request was sent.
                    info.Password = editNewPwd.getText().toString();
                    Config.putLoginInfo(info);
                    finish();

                }
                break;

        }
        // Runs for every request code, after the case above.
        super.nofityUpdate(requestCode, bean);
    }

    @OnClick(R.id.submit)
    public void submit(Button submit) {  //修改
        // The || chain stops at the first field reported empty, so only one message shows at a
        // time.
        if (EmptyDeal.empty(editOldPwd, "原始密码不能为空") || EmptyDeal
                .empty(editNewPwd, "新密码不能为空") || EmptyDeal
                .empty(editConfimPwd, "重复新密码不能为空")) return;
        // The saved login info is the only reference for checking the old password; nothing is
        // sent to the server for this check.
        String pwd = (String) Config.getLoginInfo().getPassword();
        // The comparison is exact, so case and spaces count.
        if (!pwd.equals(editOldPwd.getText().toString())) {
            UIUtils.shortM("原始密码输入错误");
            return;
        }
        // For example, "abc123" in one field and "abc1234" in the other fail here, and no request
        // is sent.
        if (!editNewPwd.getText().toString().equals(editConfimPwd.getText().toString())) {
            UIUtils.shortM("两次输入的密码不一致");
            return;

        }

        // The JSON nests an entity, then a data bean, then a list that holds one UserInfoBean with
        // the id and the new password.
        ModifyPasswordEntity modifyPasswordEntity = new
                ModifyPasswordEntity();
        ModifyPasswordEntity.DataBean dataBean = new ModifyPasswordEntity.DataBean();
        List<ModifyPasswordEntity.DataBean.UserInfoBean> userInfoBeens = new ArrayList<>();
        ModifyPasswordEntity.DataBean.UserInfoBean userInfoBean = new ModifyPasswordEntity.DataBean.UserInfoBean();
        userInfoBean.setId(user_id);
        userInfoBean.setPassword(editNewPwd.getText().toString());
        userInfoBeens.add(userInfoBean);

        dataBean.setUserInfoBeans(userInfoBeens);
        modifyPasswordEntity.setData(dataBean);
        String json = JsonDeal.object2Json(modifyPasswordEntity);

        // The dialog is shown before the request starts, so it covers the whole call.
        UIUtils.showLoadDialog(that, "密码修改中..");
        BaseQuestStart.updatePassword(this, 1301, json);

    }


}
