/*
 * Reuses the parent screen's two-field form for a two-step reset. First the account field holds
 * the phone and the captcha field the SMS code; then the same fields are reconfigured for the new
 * password and its repeat. isPwdStep decides what submit, the back key and the code reply mean.
 * accountStr and captchaStr carry the step-one values into the final request. A one-second
 * repeating task counts down the resend wait, and a non-null task blocks another code request.
 */
package com.obritor.code.login;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;

import com.obritor.code.common.quest.BaseQuestStart;
import com.obritor.code.common.quest.Config;
import com.obritor.code.common.utils.StartIntent;
import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.http.utils.JsonDeal;
import com.brirevel.sunrunframwork.uiutils.UIUtils;
import com.brirevel.sunrunframwork.utils.AHandler;
import com.brirevel.sunrunframwork.utils.EmptyDeal;
import com.brirevel.sunrunframwork.utils.formVerify.FormatException;
import com.brirevel.sunrunframwork.utils.formVerify.VerifyUtil;
import com.brirevel.sunrunframwork.utils.formVerify.VerifyerSet;

import org.json.JSONObject;

/**
 * 找回密码: the reset-password screen (same layout and views as SetNewPwdActivity) with a first
 * step for the phone number and the SMS code. Step 1 asks for the code (captchaForfoundPwd,
 * request 33); step 2 takes the new password twice and sends it with the code (setPassword,
 * request 32), then shows PwdResetSuccessActivity.
 */
public class FonudPwdActivity extends SetNewPwdActivity {

    /**
     * The running countdown, or null when none runs; its cancel sets this back to null.
     */
    AHandler.Task task;
    /**
     * Seconds left before the code can be requested again; the server reply may replace it and
     * cancel resets it to 60.
     */
    int time = 60;
    /**
     * false: phone and code step; true: new password step.
     */
    boolean isPwdStep;
    /**
     * Step-one values, restored when returning to that step and sent in the final request.
     */
    String accountStr;
    String captchaStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCaptcha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCaptcha(v);
            }
        });
        // The caller may pass the phone number to prefill; the code always starts empty.
        accountStr = getIntent().getStringExtra("account");
        captchaStr = null;
        showCaptchaStep();
    }

    /**
     * Step 1: phone number and SMS code.
     */
    private void showCaptchaStep() {
        isPwdStep = false;
        tvPhoneLab.setText("手机号");
        tvCaptchaLab.setText("验证码");
        account.setHint("请输入手机号");
        captcha.setHint("请输入验证码");
        // The phone is capped at 11 characters and the code at 6, both with numeric keyboards.
        // Clearing the transformation removes the password masking step two applies.
        account.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        captcha.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        account.setInputType(InputType.TYPE_CLASS_PHONE);
        captcha.setInputType(InputType.TYPE_CLASS_NUMBER);
        account.setTransformationMethod(null);
        captcha.setTransformationMethod(null);
        // Brings back the values typed earlier when the user returns from the password step.
        account.setText(accountStr);
        captcha.setText(captchaStr);
        getCaptcha.setVisibility(View.VISIBLE);
        submit.setText("下一步");
    }

    /**
     * Step 2: the new password twice, as SetNewPwdActivity shows it.
     */
    private void showPwdStep() {
        isPwdStep = true;
        tvPhoneLab.setText("新密码");
        tvCaptchaLab.setText("重复新密码");
        account.setHint("请设置新密码");
        captcha.setHint("请重复输入新密码");
        // The fields are emptied so the phone and code never show as masked password text; their
        // values stay in accountStr and captchaStr.
        account.setText("");
        captcha.setText("");
        getCaptcha.setVisibility(View.GONE);
        submit.setText("确定重置");
        account.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
        captcha.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
        account.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        captcha.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        account.setTransformationMethod(PasswordTransformationMethod.getInstance());
        captcha.setTransformationMethod(PasswordTransformationMethod.getInstance());
        account.requestFocus();
    }

    /**
     * 获取验证码
     */
    void getCaptcha(View view) {
        // Only the length is checked. A request goes out only when no countdown runs, and the
        // button is disabled at once so further taps do nothing until a reply.
        if (EmptyDeal.size(account) != 11) {
            UIUtils.shortM("手机号码不正确");
        } else if (task == null) {
            getCaptcha.setText("发送中..");
            getCaptcha.setEnabled(false);
            UIUtils.showLoadDialog(that, "获取验证码..");
            BaseQuestStart.captchaForfoundPwd(this, account.getText().toString());
        }
    }

    private void runCountDown() {
        // Runs at once and then every second, showing the current value before decrementing it.
        // Starting at 60, the label shows 60 down to 1 and the next tick cancels.
        AHandler.runTask(task = new AHandler.Task() {
            @Override
            public void update() {
                if (time <= 0) {
                    task.cancel();
                } else {
                    getCaptcha.setEnabled(false);
                    getCaptcha.setText(String.format("重新发送(%ds)", time--));
                }
            }

            @Override
            public boolean cancel() {
                boolean flag = super.cancel();
                getCaptcha.setEnabled(true);
                getCaptcha.setText(getString(R.string.getcaptcha2));
                time = 60;
                task = null;
                return flag;
            }
        }, 0, 1000);
    }

    @Override
    public void submit(Button button) {
        // Step one only validates and stores the values; nothing is sent until the password step.
        if (!isPwdStep) {
            if (EmptyDeal.size(account) != 11) {
                UIUtils.shortM("手机号码不正确");
            } else if (EmptyDeal.isEmpy(captcha)) {
                UIUtils.shortM("验证码不能为空");
            } else {
                accountStr = account.getText().toString();
                captchaStr = captcha.getText().toString();
                showPwdStep();
            }
            return;
        }
        try {
            // The empty check runs first, so an empty password gets that message rather than a
            // mismatch. A failing check throws, and its message is shown.
            VerifyUtil.verify(account, new VerifyerSet.EmptyVerifyer("新密码不能为空"));
            VerifyUtil.verify(new VerifyerSet.ConfirmPasswordVerifyer("两次输入的密码不一致"), account, captcha);
            UIUtils.showLoadDialog(that, "提交中..");
            BaseQuestStart.setPassword(this, accountStr, account.getText().toString(), captchaStr);
        } catch (FormatException e) {
            UIUtils.shortM(e.getMessage());
        }
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            case 33:
                if (bean.status == 1) {
                    UIUtils.shortM(bean.msg);
                    // The reply may carry the code and the wait time, as the register code does.
                    JSONObject jobj = JsonDeal.createJsonObj(bean.toString());
                    String codeStr = jobj.optString("code");
                    // The code is filled in only on step one, because on step two the same field
                    // holds the repeated password.
                    if (!EmptyDeal.isEmpy(codeStr) && !isPwdStep) {
                        captcha.setText(codeStr);
                    }
                    // A wait time from the server overrides the current one; without it the
                    // countdown uses the current value.
                    time = jobj.optInt("time", time);
                    runCountDown();
                } else {
                    // Only status 0 shows the server's message; any other failure status resets
                    // the button silently.
                    if (bean.status == 0) {
                        UIUtils.shortM(bean.msg);
                    }
                    getCaptcha.setText(getString(R.string.getcaptcha2));
                    getCaptcha.setEnabled(true);
                    // Stops any countdown so the button stays usable.
                    AHandler.cancel(task);
                }
                break;
            case 32:
                if (bean.status > 0) {
                    UIUtils.shortM("密码重置成功");
                    // The old session and the remembered password no longer apply; the login
                    // screen opens with this account filled in.
                    Config.putLoginInfo(null);
                    // Clears the stored password and stores the phone number as the account.
                    Config.putConfigInfo(that, "pwd", null);
                    Config.putConfigInfo(that, "account", accountStr);
                    StartIntent.startPwdResetSuccessActivity(that);
                    finish();
                } else {
                    if (bean.status == 0) {
                        UIUtils.shortM(bean.msg);
                    }
                    // A wrong or expired code is fixed on the first step.
                    showCaptchaStep();
                }
                break;
        }
        // The parent's handling runs after either case.
        super.nofityUpdate(requestCode, bean);
    }

    @Override
    public void loadFaild(int requestCode, BaseBean bean) {
        super.loadFaild(requestCode, bean);
        // Only a failed code request re-enables the button here; a failed reset leaves the form as
        // it is.
        if (requestCode == 33) {
            getCaptcha.setEnabled(true);
            getCaptcha.setText(getString(R.string.getcaptcha2));
            AHandler.cancel(task);
        }
    }

    @Override
    public void onBackPressed() {
        // On the password step the back key returns to step one instead of leaving the screen.
        if (isPwdStep) {
            showCaptchaStep();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it no longer updates views after the screen is gone.
        AHandler.cancel(task);
        super.onDestroy();
    }
}
