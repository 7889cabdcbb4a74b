/*
 * Drives the registration screen. It collects name, phone, referrer phone, captcha, referrer code
 * and a repeated password, requests a verification code and submits the registration. onCreate
 * binds the views, opens a server connection if none is recorded, and adds text and checkbox
 * listeners that enable the register button only while the main fields are filled. Server replies
 * arrive through nofityUpdate, keyed by request code (2 connection, 21 registration, 22 captcha),
 * and loadFaild restores the captcha button when a captcha request fails. The countdown state held
 * in task and time is shared by getCaptcha, runCountDown, the reply handlers and onDestroy.
 */
package com.obritor.code.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obritor.code.common.App;
import com.obritor.code.common.mode.BaseNetBean;
import com.obritor.code.common.quest.BaseQuestConfig;
import com.obritor.code.common.quest.BaseQuestStart;
import com.obritor.code.common.quest.Config;
import com.obritor.code.common.utils.LoginUtil;
import com.obritor.code.common.utils.StartIntent;
import com.obritor.code.login.other.LoginConfig;
import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.http.utils.JsonDeal;
import com.brirevel.sunrunframwork.uibase.BaseActivity;
import com.brirevel.sunrunframwork.uiutils.UIUtils;
import com.brirevel.sunrunframwork.utils.AHandler;
import com.brirevel.sunrunframwork.utils.EmptyDeal;
import com.brirevel.sunrunframwork.view.title.BaseTitleLayoutView;
import com.brirevel.sunrunframwork.weight.MultiStyleTextView;

import java.util.Timer;

import org.json.JSONObject;

/**
 * 注册页面
 *
 */
public class RegisterActivity extends BaseActivity implements TextWatcher, LoginConfig {
    /**
     * ButterKnife.bind in onCreate fills each field below, and unbind in onDestroy sets it back to
     * null.
     */
    @Bind(R.id.title_layout_view)
    BaseTitleLayoutView titleLayoutView;
    @Bind(R.id.edit_name)
    EditText editName;
    @Bind(R.id.edit_phone)
    EditText editPhone;
    @Bind(R.id.edit_otherphone)
    EditText editOtherphone;
    @Bind(R.id.submit_getCaptcha)
    TextView submitGetCaptcha;
    @Bind(R.id.edit_captcha)
    EditText editCaptcha;
    @Bind(R.id.edit_othercaptcha)
    EditText editOthercaptcha;
    @Bind(R.id.edit_pwd)
    EditText editPwd;
    @Bind(R.id.edit_confirmpwd)
    EditText editConfirmpwd;
    @Bind(R.id.readAgreement)
    CheckBox readAgreement;
    @Bind(R.id.agreement)
    MultiStyleTextView agreement;
    @Bind(R.id.btn_register)
    Button btnRegister;

    /**
     * Holds the countdown task. runCountDown sets it and the task's own cancel clears it, and
     * getCaptcha sends a request only while it is null.
     */
    AHandler.Task task;
    Timer timer;
    /**
     * Seconds left in the countdown. It starts at 60, may be replaced by the server's time value,
     * and is reset to 60 when the countdown ends.
     */
    int time = 60;
    /**
     * Read from the starting intent's type extra, 0 when absent.
     */
    int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before ButterKnife.bind, which needs the views to exist.
        setContentView(R.layout.ui_activity_register);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initNetServer();
        // A connect code of 0 means no connection is recorded; case 2 of nofityUpdate later stores
        // the uid the server returns as the new code.
        if (Config.getConnectCode(App.getInstance()) == 0)//退出登录后已断开连接: 重新连接(2)
            BaseQuestStart.createConnect(this);
        type = getIntent().getIntExtra("type", 0);
        // Prefills the phone field from the account extra passed by the caller.
        editPhone.setText(getIntent().getStringExtra("account"));
        setStatusBarTintDrawable(titleLayoutView.getRealBackground());

        // A tap on the title bar's right area opens the login screen.
        titleLayoutView.getRelRightArea().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartIntent.startLogin(that);
            }
        });
        // Toggling the agreement box re-runs isVaild; the checked state itself is tested later in
        // register.
        readAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isVaild();
            }
        });
        // Every edit in these six fields reaches onTextChanged, which re-runs isVaild; the
        // referrer phone field is not watched.
        editName.addTextChangedListener(this);
        editPhone.addTextChangedListener(this);
        editCaptcha.addTextChangedListener(this);
        editOthercaptcha.addTextChangedListener(this);
        editPwd.addTextChangedListener(this);
        editConfirmpwd.addTextChangedListener(this);
    }

    /**
     * 获取验证码
     */
    @OnClick(R.id.submit_getCaptcha)
    public void getCaptcha(View captcha) {
        // The checks stop at the first failure. The phone must be exactly 11 characters and the
        // name non-empty, and no countdown may be running (task null). A tap during a countdown
        // therefore does nothing and shows no message.
        if (EmptyDeal.size(editPhone) != 11) {
            UIUtils.shortM("手机号码不正确");
        } else if (EmptyDeal.isEmpy(editName)) {
            UIUtils.shortM("姓名不能为空");
        } else if (task == null) {
            // The button stays disabled until a reply arrives; case 22 of nofityUpdate or
            // loadFaild re-enables it.
            submitGetCaptcha.setText("发送中..");
            submitGetCaptcha.setEnabled(false);
            UIUtils.showLoadDialog(that, "获取验证码..");
            BaseQuestStart.captcha(this, editPhone, editOtherphone, editName);

        }
    }

    private void runCountDown() {
        // task is assigned inside the call so that update and cancel reach the running task
        // through the field.
        AHandler.runTask(task = new AHandler.Task() {
            @Override
            public void update() {
                // update shows the current value and then decrements it. With time 3 the label
                // reads 3s, 2s, 1s, and the next update finds 0 and cancels.
                if (time <= 0) {
                    task.cancel();
                } else {
                    submitGetCaptcha.setEnabled(false);
                    submitGetCaptcha.setText(String.format("重新发送(%ds)", time--));
                }
            }

            @Override
            public boolean cancel() {
                // cancel re-enables the button, resets time to 60 and clears task, which lets
                // getCaptcha send again.
                boolean flag = super.cancel();
                submitGetCaptcha.setEnabled(true);
                submitGetCaptcha.setText(getString(R.string.getcaptcha2));
                time = 60;
                task = null;
                return flag;
            }
        }, 0, 1000);
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            case 2:
                // A positive status from the connect request saves the returned uid as the connect
                // code that onCreate checks.
                if (bean.status > 0)
                    Config.putConnectCode(App.getInstance(), ((BaseNetBean) bean).getUid());
                break;
            case 21:
                // On registration success the entered phone and password are saved in Config, and
                // LoginUtil.checkLoginStatus handles the result with the phone as the account. The
                // server's message is shown in both branches.
                if (bean.status == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("account", editPhone.getText().toString());
                    intent.putExtra("pwd", editPwd.getText().toString());
                    Config.putConfigInfo(this, "account", editPhone.getText().toString());
                    Config.putConfigInfo(this, "pwd", editPwd.getText().toString());

                    LoginUtil.checkLoginStatus(bean, that, editPhone.getText().toString());

                    UIUtils.shortM(bean.msg);
                } else {
                    UIUtils.shortM(bean.msg);
                }
                break;
            case 22:
                UIUtils.shortM(bean.msg);
                if (bean.status == 1) {
                    // The reply is parsed again as JSON. code prefills the captcha field, and
                    // time, if present, replaces the countdown length; with time 30 the label
                    // starts at 30s. Without it the current value, 60 unless changed, is kept.
                    JSONObject jobj = JsonDeal.createJsonObj(bean.toString());
                    String codeStr = jobj.optString("code");
                    time = jobj.optInt("time", time);
                    editCaptcha.setText(codeStr);
                    // Re-evaluates the register button now that the captcha field may be filled,
                    // then starts the countdown.
                    isVaild();
                    runCountDown();
                } else {
                    // A refused captcha request returns the button to its idle label and enabled
                    // state and stops any countdown.
                    submitGetCaptcha.setText(getString(R.string.getcaptcha2));
                    submitGetCaptcha.setEnabled(true);
                    AHandler.cancel(task);
                }
                break;
        }
    }

    @Override
    public void loadFaild(int requestCode, BaseBean bean) {
        super.loadFaild(requestCode, bean);
        // Only captcha failures need the button restored; other request codes get only the
        // super.loadFaild call.
        if (requestCode == 22) {
            submitGetCaptcha.setEnabled(true);
            submitGetCaptcha.setText(getString(R.string.getcaptcha2));
            AHandler.cancel(task);
        }
    }

    /**
     * 注册
     */
    @OnClick(R.id.btn_register)
    public void register(View button) {
        // Each check stops at the first failure with a toast, in this order: name, phone, referrer
        // phone, captcha, referrer code, password, matching confirmation, agreement checked. The
        // loading dialog and the request happen only when all of them pass.
        if (EmptyDeal.isEmpy(editName)) {
            UIUtils.shortM("姓名不能为空");
        } else if (EmptyDeal.isEmpy(editPhone)) {
            UIUtils.shortM("手机号不能为空");
        } else if (EmptyDeal.isEmpy(editOtherphone)) {
            UIUtils.shortM("推荐人手机号不能为空");
        } else if (EmptyDeal.isEmpy(editCaptcha)) {
            UIUtils.shortM("验证码不能为空");
        } else if (EmptyDeal.isEmpy(editOthercaptcha)) {
            UIUtils.shortM("推荐码不能为空");
        } else if (EmptyDeal.isEmpy(editPwd)) {
            UIUtils.shortM("密码不能为空");
        } else if (!editPwd.getText().toString().equals(editConfirmpwd.getText().toString())) {
            UIUtils.shortM("两次输入的密码不一致");
        } else if (!readAgreement.isChecked()) {
            UIUtils.shortM("请先同意用户协议");
        } else {
            UIUtils.showLoadDialog(that, "注册中..");
            BaseQuestStart.register(this, editPhone, editOtherphone, editName, editPwd, editCaptcha, editOthercaptcha);
        }
    }

    boolean isVaild() {
        // The button is enabled only when name, phone, password and captcha are all non-empty; the
        // referrer fields, the confirmation and the agreement are left to register.
        boolean flag = !(EmptyDeal.isEmpy(editName.getText().toString())
                || EmptyDeal.isEmpy(editPhone.getText().toString())
                || EmptyDeal.isEmpy(editPwd.getText().toString())
                || EmptyDeal.isEmpy(editCaptcha));
        btnRegister.setEnabled(flag);
        return flag;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any change in a watched field re-checks the button state; the other two TextWatcher
        // callbacks have empty bodies.
        isVaild();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    protected void onDestroy() {
        // The countdown is cancelled before unbind because its cancel writes to submitGetCaptcha,
        // which unbind sets to null.
        AHandler.cancel(task);
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.agreement)
    public void agreement(View agreement) {
        // Opens the about page titled user agreement, showing the BaseQuestConfig.USER_AGREEMENT
        // content.
        StartIntent.startSimpleAboutActivity(this, "用户协议", BaseQuestConfig.USER_AGREEMENT);
    }

    @OnClick({R.id.submit_getCaptcha, R.id.readAgreement, R.id.agreement, R.id.btn_register})
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }
}
