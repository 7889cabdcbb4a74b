/*
 * Runs the login screen. It fills the phone and password fields from stored config, enables the
 * login button while either field has text, and on a tap it validates input, stores the account
 * (and the password when the remember box is checked) and sends the login request after a 100 ms
 * delay. Network replies come back through nofityUpdate by request code: a connection reply stores
 * the returned uid and retries the login, a login reply is handed to LoginUtil, and a version
 * reply may open a forced or optional update dialog. The fields pwdStr and isCachePwd are shared
 * by the text watcher, check and the restore code, and they decide whether the stored password or
 * the typed one is sent.
 */
package com.obritor.code.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.obritor.code.common.App;
import com.obritor.code.common.mode.BaseNetBean;
import com.obritor.code.common.quest.BaseQuestStart;
import com.obritor.code.common.quest.Config;
import com.obritor.code.common.utils.LoginUtil;
import com.obritor.code.common.utils.MyAlertDialogUtil;
import com.obritor.code.common.utils.SaveSearchUtils;
import com.obritor.code.common.utils.StartIntent;
import com.obritor.code.common.utils.SystemUtils;
import com.obritor.code.login.other.LoginConfig;
import com.obritor.code.main.activity.MainActivity;
import com.obritor.code.main.mode.VersionUpdataBean;
import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.uibase.BaseActivity;
import com.brirevel.sunrunframwork.uiutils.UIUtils;
import com.brirevel.sunrunframwork.utils.AHandler;
import com.brirevel.sunrunframwork.utils.EmptyDeal;
import com.brirevel.sunrunframwork.utils.log.Logger;
import com.brirevel.sunrunframwork.view.title.BaseTitleLayoutView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 *用户登录界面
 */

public class LoginActivity extends BaseActivity implements TextWatcher, LoginConfig {

    @Bind(R.id.forgetpassword)
    TextView forgetpassword;
    @Bind(R.id.scrollview)
    ScrollView scrollview;
    @Bind(R.id.title_layout_view)
    BaseTitleLayoutView titleLayoutView;
    @Bind(R.id.edit_phone)
    EditText editPhone;
    @Bind(R.id.edit_pwd)
    EditText editPwd;
    @Bind(R.id.login)
    Button login;
    @Bind(R.id.content)
    LinearLayout content;
    @Bind(R.id.remberPwd)
    CheckBox remberPwd;

    /**
     * accountStr comes from stored config at start and from the phone field in check. pwdStr may
     * hold the stored password until either field is edited.
     */
    private String accountStr = null;
    private String pwdStr = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.ui_login);
        // initView dereferences the bound fields, so the layout and the bindings must be in place
        // before it runs.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        BaseQuestStart.updataVersion(this);
    }

    /**
     * Static check usable from any screen. It returns true when the stored login info is valid.
     * Otherwise it returns false and, if turnLogin is set, opens this activity with the isReLogin
     * extra set to true.
     */
    public static boolean isLogin(Context act, boolean turnLogin) {
        if (!Config.getLoginInfo().isValid()) {
            if (turnLogin) {
                Intent intent = new Intent(act, LoginActivity.class);
                intent.putExtra("isReLogin", true);
                act.startActivity(intent);
            }
            return false;
        }
        return true;
    }

    @Override
    protected void initView() {
        // The text watchers are added only further down, so setting text here does not trigger
        // afterTextChanged and wipe the restored password.
        editPhone.setText(accountStr = Config.getConfigInfo(this,"account",null));
        pwdStr = Config.getConfigInfo(this,"pwd",null);
        // The password counts as cached only when both account and password were stored.
        // isCachePwd then makes check send pwdStr as loaded instead of re-reading the field.
        if (!EmptyDeal.empty(accountStr) && !EmptyDeal.empty(pwdStr)){
            isCachePwd = true;
            editPwd.setText(pwdStr);
            remberPwd.setChecked(true);
        }
        isVaild();
        forgetpassword.getPaint().setUnderlineText(true);
        titleLayoutView.getRelRightArea().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title's right area opens registration and passes along the phone number
                // typed so far.
                StartIntent.startRegisterAct(that,editPhone.getText().toString());
            }
        });
        setStatusBarTintDrawable(titleLayoutView.getRealBackground());

        editPwd.addTextChangedListener(this);
        editPhone.addTextChangedListener(this);
        // On every layout change of the content, the scroll view is moved to y=1000 after a 200 ms
        // delay.
        content.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                AHandler.runTask(new AHandler.Task() {
                    @Override
                    public void update() {
                        scrollview.scrollTo(0, 1000);
                    }
                },200);
            }
        });

        // When the activity is started with isOrtherLogin, the message stored in the session under
        // other_msg is shown in a dialog.
        if (getIntent().getBooleanExtra("isOrtherLogin", false)) {
            String msg = getSession().getString("other_msg");
            MyAlertDialogUtil.
                    showConfimDialog(that, "提示", msg, null, null);
        }
    }

    /**
     * One watcher serves both fields, so a keystroke in either the phone or the password field
     * re-evaluates the button state.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        isVaild();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Any edit to either field ends the use of the stored password. The first edit after a restore
     * clears the password field, and pwdStr is dropped so that check reads whatever is typed.
     * Clearing editPwd fires this method again, but isCachePwd is already false by then, so the
     * clear does not repeat.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (isCachePwd){
            isCachePwd = false;
            editPwd.getText().clear();
        }
        pwdStr = null;
    }

    /**
     * True only while the password field holds the password restored from config and neither field
     * has been edited since.
     */
    boolean isCachePwd = false;

    @OnClick(R.id.login)
    public void onClick() {

    }

    @OnClick(R.id.forgetpassword)
    public void forgetpassword(View view) {
        StartIntent.startFonudPwdAct(this,editPhone.getText().toString());
    }

    @OnClick(R.id.login)
    public void login(View view) {
        Logger.D("登录");
        if (check()) {
            //帐号不同时清除搜索缓存
            checkAccountInfo();
            // The stored account is compared in checkAccountInfo before the new one is written
            // here. If the order were reversed, the two would always match and the search cache
            // would never be cleared.
            Config.putConfigInfo(this, "account", accountStr);
            remberPwd(remberPwd.isChecked());
            UIUtils.showLoadDialog(that, "加载中...");
            login();
        }
    }

    /**
     * Nothing is cleared on a first login, when no account is stored yet. accountStr is non-null
     * here because check has just set it.
     */
    private void checkAccountInfo() {
        String account = Config.getConfigInfo(this,"account",null);
        if (!EmptyDeal.empty(account)){
            if (!accountStr.equals(account)){
                //清空缓存
                SaveSearchUtils.setCacheKey("USER_SEARCH_STRING");
                SaveSearchUtils.clearCache(that);
            }
        }
    }

    /**
     * Posted with a 100 ms delay on the login button. When the connection code is 0, the reply to
     * createConnect reaches case 2 of nofityUpdate, which stores the uid and calls this method
     * again. The login request therefore goes out only once a nonzero connection code is stored.
     */
    private void login() {
        login.postDelayed(new Runnable() {
            @Override
            public void run() {
                //登录
                UIUtils.showLoadDialog(that,"登录中..");
                int deviceCode = Config.getConnectCode(App.getInstance());
                if (deviceCode == 0) {//退出登录后已断开连接: 先重新连接, 连接成功(2)后再登录
                    BaseQuestStart.createConnect(that);
                    return;
                }
                getIntent().putExtra("is_other",false);
                // The push registration id is sent along with the account and password.
                BaseQuestStart.login(that, accountStr, pwdStr, JPushInterface.getRegistrationID(that));
            }
        }, 100);
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        // Replies are dispatched by request code, and in each case a status above 0 is treated as
        // success.
        switch (requestCode) {
            case 2:
                if (bean.status > 0) {
                    // Example: a connection reply with uid 5 stores 5 as the connect code, so the
                    // repeated login() no longer sees 0 and sends the request.
                    Config.putConnectCode(App.getInstance(), ((BaseNetBean) bean).getUid());
                    login();

                }
                break;
            case 23:
                // The server message is shown for any status. Only a positive status goes on to
                // LoginUtil, together with the account that was used.
                UIUtils.shortM(bean);
                if (bean.status > 0) {
                    LoginUtil.checkLoginStatus(bean, that, accountStr);
                }
                break;
            case 100://软件更新
                if (bean.status > 0) {
                    try {
                        // The reply is expected to be a JSON string whose 更新 array has, as its
                        // first element, an Android object with four string fields. A missing key
                        // or bad JSON is caught and only printed, so no update dialog appears.
                        String data = (String) bean.Data();
                        JSONObject jobj = new JSONObject(data);
                        JSONObject object = jobj.getJSONArray("更新").getJSONObject(0)
                                .getJSONObject("Android");
                        VersionUpdataBean versionBean = new VersionUpdataBean();
                        versionBean.setLowVersion(object.getString("最低版本"));
                        versionBean.setNewVersion(object.getString("最新版本"));
                        versionBean.setUpdataLog(object.getString("更新日志"));
                        versionBean.setUpdataUrl(object.getString("更新地址"));
                        versionUpdata(versionBean);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * Compares the installed version name with the server's lowest and newest versions. Below the
     * lowest, a forced dialog offers the download or, on refusal, calls closeAllActivity and
     * finishes this activity. From the lowest up to, but not including, the newest, an optional
     * dialog appears once per newest version.
     */
    private void versionUpdata(final VersionUpdataBean versionBean) {
        String appVersion = SystemUtils.versionName(that);
        Logger.D("lowversion"+versionBean.getLowVersion());
        Logger.D("newversion"+versionBean.getNewVersion());
        Logger.D("appVersion"+appVersion);
        Logger.D(appVersion.compareTo(versionBean.getLowVersion()));
        Logger.D(appVersion.compareTo(versionBean.getNewVersion()));
        // With an empty version name, no comparison is made and no dialog is shown.
        if (!EmptyDeal.empty(appVersion)) {
            if (compareVersion(appVersion, versionBean.getLowVersion()) < 0) {//强制更新
                MyAlertDialogUtil.showConfimDialog(that, "重要提示",
                        versionBean.getUpdataLog(), "立即更新", "不更新", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SystemUtils.updataAppVersion(that,versionBean.getUpdataUrl());
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                App.getInstance().closeAllActivity(MainActivity.class);
                                finish();
                            }
                        });
            }
            if (compareVersion(appVersion, versionBean.getLowVersion())>=0 && compareVersion(appVersion, versionBean.getNewVersion()) < 0) {//提示更新
                // The cache calls below use the key set here. checkAccountInfo sets its own key
                // the same way, so the key is set right before each use.
                SaveSearchUtils.setCacheKey("WEB_NEW_VERSION");
                String webNewVersion = SaveSearchUtils.getStringCache(this,null);
                // The newest announced version is remembered so the optional prompt is not
                // repeated. For example, with 2.1 stored and 2.2 on the server, the dialog shows
                // and 2.2 is stored; on the next start the stored 2.2 equals 2.2 and nothing is
                // shown.
                if (EmptyDeal.empty(webNewVersion)){
                    SaveSearchUtils.putStringCache(this,versionBean.getNewVersion());
                    MyAlertDialogUtil.showConfimDialog(that, "提示",
                            versionBean.getUpdataLog(), "立即更新", "不更新", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    SystemUtils.updataAppVersion(that, versionBean.getUpdataUrl());
                                }
                            }, null);
                }else if (compareVersion(webNewVersion, versionBean.getNewVersion())<0){
                    SaveSearchUtils.putStringCache(this,versionBean.getNewVersion());
                    MyAlertDialogUtil.showConfimDialog(that, "提示",
                            versionBean.getUpdataLog(), "立即更新", "不更新", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    SystemUtils.updataAppVersion(that, versionBean.getUpdataUrl());
                                }
                            }, null);
                }
            }
        }
    }

    /**
     * Compares dot-separated numbers part by part and treats missing parts as 0. For example, 1.10
     * vs 1.9 gives 1 because 10 > 9, and 1.2 vs 1.2.0 gives 0. If a part reached before any
     * difference is not a whole number, such as 1.2b, the whole strings are compared in plain
     * string order instead.
     */
    private static int compareVersion(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            try {
                long m = i < x.length ? Long.parseLong(x[i].trim()) : 0;
                long n = i < y.length ? Long.parseLong(y[i].trim()) : 0;
                if (m != n) return m < n ? -1 : 1;
            } catch (NumberFormatException e) {
                return a.compareTo(b);
            }
        }
        return 0;
    }

    boolean isVaild() {
        // The button is disabled only when both fields are empty; text in either one enables it.
        login.setEnabled(!(EmptyDeal.empty(editPhone) && EmptyDeal.empty(editPwd)));
        return false;
    }

    /**
     * Shows a short message and returns false for the first empty field, checking the phone first.
     * Otherwise it captures the account and takes the password from the field, unless a restored
     * password is still untouched.
     */
    private boolean check() {
        boolean check = false;
        if (EmptyDeal.empty(editPhone)) {
            UIUtils.shortM("手机号不能为空");
        } else if (EmptyDeal.empty(editPwd)) {
            UIUtils.shortM("密码不能为空");
        } else {
            accountStr = editPhone.getText().toString();
            if (!isCachePwd || EmptyDeal.empty(pwdStr)){
                pwdStr = editPwd.getText().toString();
            }
            check = true;
        }
        return check;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding runs after super.onDestroy and nulls the view fields through the generated
        // binder.
        ButterKnife.unbind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both fields are filled from any returned intent, whatever the request or result code.
        // Setting the password text fires the watcher, which resets pwdStr to null right after the
        // assignment here, so check later reads the password from the field.
        if (data != null) {
            editPhone.setText(data.getStringExtra("account"));
            editPwd.setText(pwdStr = data.getStringExtra("pwd"));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The account is always saved. The password is saved only when the box is checked; otherwise
     * null is written in its place.
     */
    private void remberPwd(boolean isRemberpwd){
        Config.putConfigInfo(this, "account", accountStr);
        Config.putConfigInfo(this, "pwd", isRemberpwd ?pwdStr:null);
    }
}
