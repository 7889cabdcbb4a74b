/*
 * Covers getting into the app under Robolectric against the in-process test server from AppTest:
 * the guide, login with failing and passing input, the version check, registration, password reset
 * and change, and forced logout. The helpers type into fields, click and then advance 200 ms so
 * debounced listeners take the next click, and read the latest toast or dialog. AppRunner.follow
 * and nextStarted take the activities the app started. The tests share Config's static login and
 * server-switch state and the server's 用户 table, and check stored passwords alongside the UI.
 */
package com.obritor.code.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.obritor.code.AppRunner;
import com.obritor.code.AppTest;
import com.obritor.code.common.App;
import com.obritor.code.common.activity.SimpleAboutActivity;
import com.obritor.code.common.quest.Config;
import com.obritor.code.common.utils.StartIntent;
import com.obritor.code.main.activity.GuideActivity;
import com.obritor.code.main.activity.MainActivity;
import com.obritor.code.service.activity.ServiceActivity;
import com.obritor.fangjunzhi.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Getting in: guide, login, update check, register, forgotten and changed password, forced logout. */
public class LoginTest extends AppTest {

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Clicks as a user would: butterknife lets one click through per frame. */
    private static void click(Activity screen, int id) {
        // The frame advance comes after the click, so any toast the click raises already exists
        // when clickSays reads it.
        screen.findViewById(id).performClick();
        AppRunner.run(200);
    }

    /** Taps the view and checks the toast it gives. */
    private static void clickSays(Activity screen, int id, String message) {
        click(screen, id);
        assertEquals(message, toast());
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static String dialogText(int id) {
        // Reads a text view of the most recent dialog; the cast fails if the latest dialog lacks
        // that id.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    private LoginActivity openLogin(GuideActivity guide) {
        guide.findViewById(R.id.iv_login).performClick();
        return (LoginActivity) AppRunner.follow();
    }

    private JsonObject user(int id) {
        return server.db.byId("用户", id);
    }

    /** Opens 我的 -> 设置 once the profile has loaded. */
    private Activity openSettings(final MainActivity main) {
        main.setSelected(MainActivity.TAB_MINE);
        // Waits until the profile's user name has text, which means the mine tab has loaded.
        AppRunner.runUntil(() -> main.findViewById(R.id.tv_username) != null
                && text(main, R.id.tv_username).length() > 0);
        // Discards one pending started intent, so the follow after the click returns the settings
        // screen.
        AppRunner.nextStarted();
        click(main, R.id.item_shezhi);
        return AppRunner.follow();
    }

    @Test
    public void guideConnectsOffersEntriesAndSwitchesServer() {
        // connect comes from AppTest and returns the guide screen once it has connected.
        GuideActivity guide = connect();
        click(guide, R.id.iv_maifang);
        assertEquals(ServiceActivity.class.getName(), AppRunner.nextStarted().getComponent().getClassName());

        // the first tap starts the series, five quick taps after it switch
        for (int i = 0; i < 6; i++) click(guide, R.id.test_func);
        // Six taps switch to the test server and six more switch back. Each switch is confirmed by
        // a toast and by Config.isTestUrl.
        assertEquals("现在处于测试服务器", toast());
        assertTrue(Config.isTestUrl());
        for (int i = 0; i < 6; i++) click(guide, R.id.test_func);
        assertEquals("现在处于正式服务器", toast());
        assertFalse(Config.isTestUrl());
    }

    @Test
    public void logInChangePasswordLogOutAndLogInAgain() {
        LoginActivity login = openLogin(connect());
        // The phone is checked before the password, so each empty field gets its own message.
        clickSays(login, R.id.login, "手机号不能为空");
        type(login, R.id.edit_phone, PHONE);
        clickSays(login, R.id.login, "密码不能为空");
        type(login, R.id.edit_pwd, "654321");
        // Nothing listens on port 1 of the loopback address, so the request fails and the
        // network-error toast appears.
        System.setProperty("server.url", "http://127.0.0.1:1"); // the backend can't be reached
        click(login, R.id.login);
        AppRunner.runUntil(() -> "网络连接失败，请检查网络".equals(toast()));
        // Restores the test server's address before the next attempt.
        System.setProperty("server.url", server.baseUrl());
        click(login, R.id.login);
        AppRunner.runUntil(() -> "账号或密码错误".equals(toast()));
        // A wrong password starts no screen.
        assertNull(AppRunner.nextStarted());

        type(login, R.id.edit_pwd, PASSWORD);
        ((CheckBox) login.findViewById(R.id.remberPwd)).setChecked(true);
        click(login, R.id.login);
        MainActivity main = (MainActivity) AppRunner.follow();
        assertEquals("登录成功", toast());
        assertEquals(PHONE, Config.getLoginInfo().UserName);
        // With 记住密码 checked, the password is saved in config under "pwd".
        assertEquals(PASSWORD, Config.getConfigInfo(main, "pwd", null));
        // The push alias saved in preferences is the phone number prefixed with "test".
        assertEquals("test" + PHONE, main.getSharedPreferences("jpush_standin", Context.MODE_PRIVATE).getString("alias", null));

        Activity settings = openSettings(main);
        click(settings, R.id.item_change_psd);
        Activity modify = AppRunner.follow();
        clickSays(modify, R.id.submit, "原始密码不能为空");
        type(modify, R.id.edit_old_pwd, "111111");
        type(modify, R.id.edit_new_pwd, "abcdef");
        type(modify, R.id.edit_confim_pwd, "abcdeg");
        // The old password is compared before the new ones are, so a wrong old password is
        // reported even though the confirmation also differs.
        clickSays(modify, R.id.submit, "原始密码输入错误");
        type(modify, R.id.edit_old_pwd, PASSWORD);
        clickSays(modify, R.id.submit, "两次输入的密码不一致");
        type(modify, R.id.edit_confim_pwd, "abcdef");
        click(modify, R.id.submit);
        AppRunner.runUntil(modify::isFinishing);
        assertEquals("修改成功", toast());
        assertEquals("abcdef", user(1).get("密码").getAsString());
        // The password held in login info is updated too, because the next change compares against
        // it.
        assertEquals("abcdef", Config.getLoginInfo().getPassword()); // a next change checks against it

        // logging out drops the connection; logging in again connects anew
        click(settings, R.id.btn_exit);
        // Logging out invalidates the login info but leaves the phone prefilled on the new login
        // screen.
        LoginActivity again = (LoginActivity) AppRunner.follow();
        assertFalse(Config.getLoginInfo().isValid());
        assertEquals(PHONE, text(again, R.id.edit_phone));
        type(again, R.id.edit_pwd, "abcdef");
        click(again, R.id.login);
        Activity home = AppRunner.follow();
        assertEquals(MainActivity.class, home.getClass());
        assertEquals(PHONE, Config.getLoginInfo().UserName);

        // the reset screen sends the new password before it leads to the login
        StartIntent.startSetNewPwdActivity((MainActivity) home);
        Activity reset = AppRunner.follow();
        type(reset, R.id.account, "xyz789");
        type(reset, R.id.captcha, "xyz789");
        click(reset, R.id.submit);
        assertEquals(LoginActivity.class, AppRunner.follow().getClass());
        assertEquals("xyz789", user(1).get("密码").getAsString());
    }

    @Test
    public void updateCheckOffersOrForcesTheUpdate() {
        // The version rules come from the Android entry of the first 更新 record in the server
        // config, so edits to it change what the next check sees.
        JsonObject android = server.db.config().getAsJsonArray("更新").get(0).getAsJsonObject().getAsJsonObject("Android");
        android.addProperty("最新版本", "2.5.0");
        android.addProperty("最低版本", "2.1.7"); // the installed version
        GuideActivity guide = connect();
        openLogin(guide);
        AppRunner.dialogWith(R.id.appa_dialog_title);
        // With the minimum version equal to the installed one, the update is optional and titled
        // 提示.
        assertEquals("提示", dialogText(R.id.appa_dialog_title));
        assertEquals("修复已知问题，提升稳定性", dialogText(R.id.appa_dialog_message));
        ShadowDialog.getLatestDialog().findViewById(R.id.appa_dialog_ok).performClick();
        Intent download = AppRunner.nextStarted();
        // Accepting the offer fires ACTION_VIEW for the download address.
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://www.housing.example/download/fangjunzhi.apk", download.getDataString());

        // versions compare part by part: 2.1.10 is above the installed 2.1.7
        android.addProperty("最低版本", "2.1.10");
        // Resetting the dialogs makes dialogWith wait for the new check's dialog, not the old one.
        ShadowDialog.reset();
        openLogin(guide);
        AppRunner.dialogWith(R.id.appa_dialog_title);
        // Versions compare part by part, so 2.1.10 is above 2.1.7 and the update becomes forced,
        // titled 重要提示.
        assertEquals("重要提示", dialogText(R.id.appa_dialog_title));

        android.addProperty("最低版本", "2.2.0");
        ShadowDialog.reset();
        LoginActivity login = openLogin(guide);
        AppRunner.dialogWith(R.id.appa_dialog_title);
        assertEquals("重要提示", dialogText(R.id.appa_dialog_title));
        ShadowDialog.getLatestDialog().findViewById(R.id.appa_dialog_cancel).performClick();
        // Cancelling a forced update finishes the login screen.
        assertTrue(login.isFinishing());
    }

    @Test
    public void registerAfterLogOutWithCodeAndReferrer() {
        Activity settings = openSettings((MainActivity) login(PHONE, PASSWORD));
        click(settings, R.id.btn_exit);
        LoginActivity login = (LoginActivity) AppRunner.follow();
        type(login, R.id.edit_phone, "13900000009");
        // The title bar's right area opens registration, which carries over the phone typed on
        // login.
        login.titleLayoutView.getRelRightArea().performClick();
        Activity register = AppRunner.follow();
        assertEquals("13900000009", text(register, R.id.edit_phone));

        click(register, R.id.agreement);
        Intent agreement = AppRunner.nextStarted();
        assertEquals(SimpleAboutActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("用户协议", agreement.getStringExtra("title"));

        clickSays(register, R.id.submit_getCaptcha, "姓名不能为空");
        // The name is checked first, both when requesting a code and when registering.
        clickSays(register, R.id.btn_register, "姓名不能为空");
        type(register, R.id.edit_name, "王五");
        type(register, R.id.edit_otherphone, PHONE);
        click(register, R.id.submit_getCaptcha);
        // After the request, the code appears in the captcha field as 6 characters.
        AppRunner.runUntil(() -> text(register, R.id.edit_captcha).length() == 6);
        // TJ9999 is a referrer code the server rejects, and registration fails with 推荐码错误.
        type(register, R.id.edit_othercaptcha, "TJ9999");
        type(register, R.id.edit_pwd, "abc123");
        type(register, R.id.edit_confirmpwd, "abc124");
        clickSays(register, R.id.btn_register, "两次输入的密码不一致");
        type(register, R.id.edit_confirmpwd, "abc123");
        // Agreeing to the user agreement is checked after the passwords match.
        clickSays(register, R.id.btn_register, "请先同意用户协议");
        click(register, R.id.readAgreement);
        click(register, R.id.btn_register);
        AppRunner.runUntil(() -> "推荐码错误，请核对后重试".equals(toast()));

        // With TJ0001, registration succeeds and the new user is linked to referrer id 1.
        type(register, R.id.edit_othercaptcha, "TJ0001");
        click(register, R.id.btn_register);
        assertEquals(MainActivity.class, AppRunner.follow().getClass());
        assertEquals("13900000009", Config.getLoginInfo().UserName);
        // The login info holds the new user's id as a string, which is parsed to look up the
        // stored record.
        JsonObject created = server.db.byId("用户", Integer.parseInt(Config.getLoginInfo().id));
        assertEquals("王五", created.get("用户姓名").getAsString());
        assertEquals(1, created.get("id_yh_tj").getAsInt());
        assertEquals("abc123", created.get("密码").getAsString());
    }

    @Test
    public void forgottenPasswordIsResetWithTheCode() {
        LoginActivity login = openLogin(connect());
        // The 10-digit number typed here fails the phone check once the reset screen asks for a
        // code.
        type(login, R.id.edit_phone, "1380000000");
        click(login, R.id.forgetpassword);
        Activity found = AppRunner.follow();
        clickSays(found, R.id.getCaptcha, "手机号码不正确");
        type(found, R.id.account, "13800000002");
        click(found, R.id.getCaptcha);
        // The code appears in the captcha field as 6 characters.
        AppRunner.runUntil(() -> text(found, R.id.captcha).length() == 6);
        String code = text(found, R.id.captcha);

        // Types a code that is certain to differ from the real one.
        type(found, R.id.captcha, code.equals("000000") ? "111111" : "000000");
        // The first submit moves on to the password step, where the same two fields take the new
        // password and its confirmation.
        click(found, R.id.submit);
        type(found, R.id.account, "qwe123");
        type(found, R.id.captcha, "qwe124");
        clickSays(found, R.id.submit, "两次输入的密码不一致");
        type(found, R.id.captcha, "qwe123");
        click(found, R.id.submit);
        AppRunner.runUntil(() -> "验证码错误".equals(toast()));
        // The wrong code is rejected at the final submit. The screen is back at its 下一步 step, and
        // user 2's password is unchanged.
        assertEquals("下一步", text(found, R.id.submit));
        assertEquals(PASSWORD, user(2).get("密码").getAsString());

        type(found, R.id.captcha, code);
        click(found, R.id.submit);
        type(found, R.id.account, "qwe123");
        type(found, R.id.captcha, "qwe123");
        click(found, R.id.submit);
        Activity success = AppRunner.follow();
        assertEquals("qwe123", user(2).get("密码").getAsString());
        click(success, R.id.backHome);
        Activity back = AppRunner.follow();
        assertEquals(LoginActivity.class, back.getClass());
        // The earlier login screen is finished, and the new one is prefilled with the phone that
        // was reset.
        assertTrue(login.isFinishing());
        assertEquals("13800000002", text(back, R.id.edit_phone));
    }

    @Test
    public void deniedReplyOrSignInElsewhereLogsOut() throws Exception {
        MainActivity main = (MainActivity) login(PHONE, PASSWORD);
        // the server forgets the connection: its next reply is -68
        JsonObject disconnect = new JsonObject();
        // Sent straight to server.api.handle with the app's current connection code, without going
        // through the app.
        disconnect.addProperty("uid", Config.getConnectCode(App.getInstance()));
        disconnect.addProperty("opid", 2);
        disconnect.addProperty("dtid", 1);
        disconnect.addProperty("sValue", "");
        disconnect.addProperty("sVerify", "");
        server.api.handle(disconnect);
        // Switching to the mine tab makes a request that receives the denied reply.
        main.setSelected(MainActivity.TAB_MINE);
        AppRunner.runUntil(main::isFinishing);
        assertEquals("访问被拒绝，权限不足", toast());
        assertFalse(Config.getLoginInfo().isValid());
        // A denied reply ends the session and returns to the guide.
        GuideActivity guide = (GuideActivity) AppRunner.follow();
        AppRunner.run(500);
        while (AppRunner.nextStarted() != null) ; // one guide for each denied reply

        // the guide connects anew; the chat service then reports the account signed in elsewhere
        AppRunner.runUntil(() -> Config.getConnectCode(App.getInstance()) != 0);
        // The guide has reconnected, so logging in again works.
        LoginActivity login = openLogin(guide);
        type(login, R.id.edit_phone, PHONE);
        type(login, R.id.edit_pwd, PASSWORD);
        click(login, R.id.login);
        main = (MainActivity) AppRunner.follow();
        // Reflection calls RongIM's private setStatus to put the chat service into the
        // signed-in-elsewhere state.
        Method setStatus = RongIM.class.getDeclaredMethod("setStatus", ConnectionStatus.class);
        setStatus.setAccessible(true);
        setStatus.invoke(RongIM.getInstance(), ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
        Activity notice = AppRunner.follow();
        assertEquals(LoginActivity.class, notice.getClass());
        // That status finishes the main screen and opens a login screen with a dialog explaining
        // why.
        assertTrue(main.isFinishing());
        assertEquals("您的账号已在其他设备登录，请重新登录", dialogText(R.id.appa_dialog_message));
    }
}
