/*
 * Turns the shared found-password layout into a reset-password form: the two inputs become masked
 * "new password" and "repeat new password" fields capped at 16 characters, and the captcha button
 * is hidden. Tapping submit checks that the first field is non-empty and that both fields match,
 * shows a loading dialog and sends both fields through BaseQuestStart.editPwd. Responses come back
 * to nofityUpdate; for request code 12324 with status 1, the saved login and "pwd" settings are
 * cleared, the login screen opens, and this screen and MainActivity close.
 */
package com.obritor.code.login;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.brirevel.sunrunframwork.utils.formVerify.FormatException;
import com.brirevel.sunrunframwork.utils.formVerify.VerifyUtil;
import com.brirevel.sunrunframwork.utils.formVerify.VerifyerSet;
import com.brirevel.sunrunframwork.view.title.BaseTitleLayoutView;

/**
 * 重置密码页面
 *
 */
public class SetNewPwdActivity extends BaseActivity {

    /**
     * ButterKnife fills these views in onCreate, so they are null until bind runs.
     */
    @Bind(R.id.title_layout_view)
    BaseTitleLayoutView titleLayoutView;
    @Bind(R.id.tv_phone_lab)
    TextView tvPhoneLab;
    @Bind(R.id.account)
    EditText account;
    @Bind(R.id.captcha)
    EditText captcha;
    @Bind(R.id.getCaptcha)
    TextView getCaptcha;
    @Bind(R.id.submit)
    Button submit;
    @Bind(R.id.login_layout)
    RelativeLayout loginLayout;
    @Bind(R.id.tv_captcha_lab)
    TextView tvCaptchaLab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_found_pwd);
        // Must follow setContentView, because the views are looked up in the inflated layout;
        // binding earlier leaves every field null.
        ButterKnife.bind(this);
        tvPhoneLab.setText("新密码");
        tvCaptchaLab.setText("重复新密码");
        account.setHint("请设置新密码");
        captcha.setHint("请重复输入新密码");
        getCaptcha.setVisibility(View.GONE);
        submit.setText("确定重置");
        // LengthFilter cuts off input past 16 characters, so a longer typed or pasted password is
        // truncated.
        account.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
        captcha.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
        account.setTransformationMethod(PasswordTransformationMethod.getInstance());
        captcha.setTransformationMethod(PasswordTransformationMethod.getInstance());
        setStatusBarTintDrawable(titleLayoutView.getRealBackground());
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            // Only this request code is handled here; other codes go straight to the super call.
            case 12324:
                UIUtils.shortM(bean);
                if (bean.status == 1) {
                    Config.putLoginInfo(null);
                    Config.putConfigInfo(that, "pwd", null);
                    StartIntent.startLogin(that);
                    finish();
                    App.getInstance().closeActivitys(MainActivity.class);
                }
                break;
        }
        // Runs for every request code, including 12324 after the success branch.
        super.nofityUpdate(requestCode, bean);
    }

    @OnClick(R.id.submit)
    public void submit(Button button) {
        try {
            // The empty check runs first, so a blank new password shows the empty message, not the
            // mismatch message.
            VerifyUtil.verify(account, new VerifyerSet.EmptyVerifyer("新密码不能为空"));
            VerifyUtil.verify(new VerifyerSet.ConfirmPasswordVerifyer("两次输入的密码不一致"), account, captcha);
            // Reached only if both checks pass; a FormatException skips the dialog and the
            // request.
            UIUtils.showLoadDialog(that, "提交中..");
            BaseQuestStart.editPwd(this, null, account, captcha);
        } catch (FormatException e) {
            UIUtils.shortM(e.getMessage());
            e.printStackTrace();
        }
    }
}
