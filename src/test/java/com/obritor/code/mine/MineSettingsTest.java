/*
 * Exercises the Me tab and the screens it opens, logging in as a seeded user and checking both the
 * UI and the user record held by the test server. Photo picks go through AppRunner.pickPhoto,
 * which hands back a JPEG file. Uploads are verified by comparing the stored object's size on the
 * server with the local file. Taps are spaced by a short looper run, and results of for-result
 * screens are fed back by hand with receiveResult.
 */
package com.obritor.code.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brirevel.sunrunframwork.view.title.BaseTitleLayoutView;
import com.google.gson.JsonObject;
import com.obritor.code.AppRunner;
import com.obritor.code.AppTest;
import com.obritor.code.common.App;
import com.obritor.code.common.quest.Config;
import com.obritor.code.login.LoginActivity;
import com.obritor.code.main.activity.MainActivity;
import com.obritor.code.mine.activity.EditUserInfoActivity;
import com.obritor.code.mine.activity.Housing_CollectListActivity;
import com.obritor.code.mine.activity.Housing_CustomListActivity;
import com.obritor.code.mine.activity.Housing_resourcesListActivity;
import com.obritor.code.mine.activity.RenzhengActivity;
import com.obritor.code.mine.activity.RenzhengingActivity;
import com.obritor.code.mine.activity.SettingActivity;
import com.obritor.fangjunzhi.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import server.Api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Me tab, editing the profile, real-name verification and the settings. */
public class MineSettingsTest extends AppTest {

    /** Logs in and opens the Me tab; returns the main screen once the profile is shown. */
    private MainActivity mineTab(String phone, final String name) {
        // The tab is selected through MainActivity directly rather than tapped. The wait is for
        // the given name, which shows once the profile has loaded.
        final MainActivity main = (MainActivity) login(phone, PASSWORD);
        main.setSelected(MainActivity.TAB_MINE);
        AppRunner.runUntil(() -> AppRunner.texts(main).contains(name));
        AppRunner.run(600); // the first-run guide comes up over the tab
        return main;
    }

    /** Taps the view that opens PhotoSelActivity and hands back a small JPEG as its result would. */
    private static File pickPhoto(Activity screen, int viewId) throws Exception {
        // The file name includes the view id, so each photo picked on one screen gets its own
        // file.
        return AppRunner.pickPhoto(screen, screen.findViewById(viewId), "photo_" + viewId + ".jpg");
    }

    /** Taps 确定 on the confirm dialog showing the message. */
    private static void confirm(String message) {
        // Finds the showing dialog that contains the message view, checks its text exactly, then
        // presses OK.
        Dialog dialog = AppRunner.dialogWith(R.id.appa_dialog_message);
        assertEquals(message, ((TextView) dialog.findViewById(R.id.appa_dialog_message)).getText().toString());
        dialog.findViewById(R.id.appa_dialog_ok).performClick();
    }

    private static void tap(Activity screen, int id) {
        AppRunner.run(100); // the debounced click listeners take one tap per frame
        screen.findViewById(id).performClick();
    }

    /**
     * Returns the class name of the activity a tap starts, without launching it. Consuming the
     * intent here keeps later follows aimed at the right screen.
     */
    private static String started(Activity screen, int id) {
        tap(screen, id);
        return AppRunner.nextStarted().getComponent().getClassName();
    }

    /**
     * Reads the user record by id from the server database. The assertions treat id 1 as the PHONE
     * user, whose settings intent carries user_id 1, and id 2 as the second seeded user.
     */
    private JsonObject user(int id) {
        return server.db.byId("用户", id);
    }

    /**
     * Uploaded objects are stored under the temporary prefix. The user record holds only the part
     * after it.
     */
    private static String uploadedKey(String stored) {
        return "temporary/" + stored;
    }

    @Test
    public void meTabShowsTheProfileAndItsEntriesAndEditsNameAndPhoto() throws Exception {
        MainActivity main = mineTab(PHONE, "张伟");
        List<String> texts = AppRunner.texts(main);
        assertTrue(texts.contains(PHONE));
        // verified: no entry to the verification
        assertEquals(View.GONE, main.findViewById(R.id.ll_renzheng).getVisibility());
        assertEquals(Housing_resourcesListActivity.class.getName(), started(main, R.id.lay_fangyuanguanli));
        assertEquals(Housing_CustomListActivity.class.getName(), started(main, R.id.lay_kehuguanli));
        assertEquals(Housing_CollectListActivity.class.getName(), started(main, R.id.item_shoucang));
        tap(main, R.id.item_shezhi);
        Intent setting = AppRunner.nextStarted();
        assertEquals(SettingActivity.class.getName(), setting.getComponent().getClassName());
        // The settings intent carries the user's id; the default of 0 would reveal a missing
        // extra.
        assertEquals(1, setting.getIntExtra("user_id", 0));

        tap(main, R.id.iv_head);
        final Activity edit = AppRunner.follow();
        assertEquals(EditUserInfoActivity.class, edit.getClass());
        final EditText name = (EditText) edit.findViewById(R.id.edit_name);
        // The edit screen fills its name field asynchronously, so it is only changed once the
        // loaded name is there.
        AppRunner.runUntil(() -> "张伟".equals(name.getText().toString()));
        name.setText("张大伟");
        File photo = pickPhoto(edit, R.id.item_head);
        AppRunner.run(300); // the OSS credentials (1302) have arrived
        ((BaseTitleLayoutView) edit.findViewById(R.id.title_layout_view)).getRelRightArea().performClick();
        // Save sits in the title bar's right area. The screen finishes only after the upload and
        // the update succeed, then it toasts.
        AppRunner.runUntil(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        JsonObject me = user(1);
        assertEquals("张大伟", me.get("用户姓名").getAsString());
        String head = me.get("头像").getAsString();
        assertTrue(head.endsWith(".jpg"));
        // The server holds the new name and a .jpg head name. The uploaded object has the picked
        // file's length, and the local config keeps a file URI of the picked photo as the head
        // image.
        assertEquals(photo.length(), server.object(uploadedKey(head)).length);
        assertEquals("file://" + photo.getAbsolutePath(), Config.getData("headImg"));

        AppRunner.backTo(main);
        // Back on the main screen the Me tab must show the new name.
        AppRunner.runUntil(() -> AppRunner.texts(main).contains("张大伟"));
    }

    @Test
    public void editProfileAsksForTheNameAndReportsAFailedUpload() throws Exception {
        MainActivity main = mineTab(PHONE, "张伟");
        tap(main, R.id.iv_head);
        final Activity edit = AppRunner.follow();
        final EditText name = (EditText) edit.findViewById(R.id.edit_name);
        AppRunner.runUntil(() -> "张伟".equals(name.getText().toString()));
        View save = ((BaseTitleLayoutView) edit.findViewById(R.id.title_layout_view)).getRelRightArea();

        name.setText("");
        save.performClick();
        // An empty name is refused with a toast before anything is sent.
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());

        // the picked photo is gone before the save: the upload fails and nothing is sent
        name.setText("张大伟");
        // The photo is deleted right after it is picked, so the screen holds the path of a missing
        // file. The save then fails, the screen stays open and the server's name is unchanged.
        assertTrue(pickPhoto(edit, R.id.item_head).delete());
        AppRunner.run(300);
        save.performClick();
        AppRunner.runUntil(() -> "保存失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(edit.isFinishing());
        assertEquals("张伟", user(1).get("用户姓名").getAsString());
    }

    @Test
    public void realNameVerificationUploadsThreePhotosWithTheBankThenWaitsAndGoesHome() throws Exception {
        final MainActivity main = mineTab("13800000002", "李娜");
        // The second seeded user is not verified, so the verification entry shows.
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_renzheng).getVisibility());
        tap(main, R.id.tv_qushiming);
        Activity renzheng = AppRunner.follow();
        assertEquals(RenzhengActivity.class, renzheng.getClass());

        tap(renzheng, R.id.ll_bank_name);
        // The for-result request is peeked before following, because following consumes it and
        // receiveResult needs the request intent.
        Intent bankRequest = shadowOf(renzheng).peekNextStartedActivityForResult().intent;
        Activity bank = AppRunner.follow();
        ListView banks = (ListView) bank.findViewById(R.id.listview);
        assertEquals("中国建设银行", banks.getAdapter().getItem(1));
        // Row 1 of the bank list is chosen, and its item text is what the verification screen
        // shows afterwards.
        banks.performItemClick(banks.getChildAt(1), 1, 1);
        assertTrue(bank.isFinishing());
        shadowOf(renzheng).receiveResult(bankRequest, shadowOf(bank).getResultCode(), shadowOf(bank).getResultIntent());
        assertEquals("中国建设银行", ((TextView) renzheng.findViewById(R.id.tv_bank_name)).getText().toString());

        File front = pickPhoto(renzheng, R.id.upload_1);
        pickPhoto(renzheng, R.id.upload_2);
        pickPhoto(renzheng, R.id.upload_3);
        ((EditText) renzheng.findViewById(R.id.et_bank_of_deposit)).setText("光谷支行");
        ((EditText) renzheng.findViewById(R.id.et_credit_card_num)).setText("6222000011112222");
        tap(renzheng, R.id.submit);
        Activity waiting = AppRunner.follow();
        assertEquals(RenzhengingActivity.class, waiting.getClass());
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());

        JsonObject me = user(2);
        assertEquals("审核中", me.get("实名认证状态").getAsString());
        assertEquals("中国建设银行", me.get("银行").getAsString());
        assertEquals("光谷支行", me.get("开户行").getAsString());
        assertEquals("6222000011112222", me.get("卡号").getAsString());
        for (String photo : new String[]{"正面", "反面", "自拍"})
            assertEquals(front.length(), server.object(uploadedKey(me.get(photo).getAsString())).length);

        // Going home finishes both the waiting and the verification screens and checks the home
        // tab on the main screen.
        waiting.findViewById(R.id.backHome).performClick();
        assertTrue(waiting.isFinishing());
        assertTrue(renzheng.isFinishing());
        assertTrue(((android.widget.RadioButton) main.findViewById(R.id.tab_home)).isChecked());
        // back on the Me tab the entry is gone: the verification is under review
        AppRunner.backTo(main);
        main.setSelected(MainActivity.TAB_MINE);
        // After reselecting the tab, the entry hides once the profile reloads with the review
        // status.
        AppRunner.runUntil(() -> main.findViewById(R.id.ll_renzheng).getVisibility() == View.GONE);
    }

    @Test
    public void realNameVerificationAsksForEveryFieldAndReportsAFailedUpload() throws Exception {
        MainActivity main = mineTab("13800000002", "李娜");
        tap(main, R.id.tv_qushiming);
        Activity renzheng = AppRunner.follow();
        ((EditText) renzheng.findViewById(R.id.et_bank_of_deposit)).setText("光谷支行");
        ((EditText) renzheng.findViewById(R.id.et_credit_card_num)).setText("6222000011112222");

        // no photos, then photos but no bank chosen
        tap(renzheng, R.id.submit);
        assertEquals("请完善资料后再进行提交", ShadowToast.getTextOfLatestToast());
        File front = pickPhoto(renzheng, R.id.upload_1);
        pickPhoto(renzheng, R.id.upload_2);
        pickPhoto(renzheng, R.id.upload_3);
        // The toast is reset, so the second check cannot pass on the earlier identical toast. This
        // time the photos are there but no bank is chosen.
        ShadowToast.reset();
        tap(renzheng, R.id.submit);
        assertEquals("请完善资料后再进行提交", ShadowToast.getTextOfLatestToast());
        assertEquals("未认证", user(2).get("实名认证状态").getAsString());

        // everything filled in, but a photo is gone before the upload
        ((TextView) renzheng.findViewById(R.id.tv_bank_name)).setText("中国银行");
        assertTrue(front.delete());
        tap(renzheng, R.id.submit);
        AppRunner.runUntil(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(renzheng.isFinishing());
        assertEquals("未认证", user(2).get("实名认证状态").getAsString());
    }

    @Test
    public void settingsSaveDataSavingClearTheCacheAndUnbindTheDevice() throws Exception {
        MainActivity main = mineTab(PHONE, "张伟");
        tap(main, R.id.item_shezhi);
        Activity settings = AppRunner.follow();
        // The settings screen shows the app's version text.
        assertTrue(AppRunner.texts(settings).contains("V2.1.7"));

        tap(settings, R.id.item_shenliu_setting);
        assertTrue(((CheckBox) settings.findViewById(R.id.check_shenliu)).isChecked());
        tap(main, R.id.item_shezhi);
        Activity again = AppRunner.follow();
        // The data-saving choice persists: a second settings screen opened from the Me tab shows
        // it checked.
        assertTrue(((CheckBox) again.findViewById(R.id.check_shenliu)).isChecked());

        File junk = new File(settings.getCacheDir(), "junk.bin");
        FileOutputStream out = new FileOutputStream(junk);
        out.write(new byte[3000]);
        out.close();
        tap(settings, R.id.item_chear_data);
        // The 3000 bytes written to the cache dir give the size in the confirmation: 3000 / 1024 =
        // 2.93 KB to two places. The expected text therefore implies the cache held nothing else.
        confirm("当前缓存:2.93KB,确认清除缓存?");
        assertFalse(junk.exists());
        // The success toast uses a custom view, so its text is read from that view's text field.
        assertEquals("清理成功", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_string)).getText().toString());
        assertTrue(Config.getLoginInfo().isValid()); // the login (ACache) stays

        tap(settings, R.id.item_bind_device);
        confirm("是否解除绑定?");
        Activity login = AppRunner.follow();
        assertEquals(LoginActivity.class, login.getClass());
        assertEquals(null, AppRunner.nextStarted()); // one login screen
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", user(1).get("绑定设备").getAsString());
        assertFalse(Config.getLoginInfo().isValid());
        assertEquals(0, Config.getConnectCode(App.getInstance()));
        // Unbinding opens a single login screen and clears the device field in the server record.
        // It also invalidates the login, resets the connect code to 0 and finishes the main
        // screen.
        assertTrue(main.isFinishing());
    }

    @Test
    public void logoutDisconnectsAndGoesBackToLogin() {
        MainActivity main = mineTab(PHONE, "张伟");
        // The connect code is saved before logout so the server can be checked with it below.
        int connection = Config.getConnectCode(App.getInstance());
        tap(main, R.id.item_shezhi);
        Activity settings = AppRunner.follow();
        tap(settings, R.id.btn_exit);
        Activity login = AppRunner.follow();
        assertEquals(LoginActivity.class, login.getClass());
        assertTrue(main.isFinishing());
        assertTrue(settings.isFinishing());
        assertFalse(Config.getLoginInfo().isValid());
        assertEquals(0, Config.getConnectCode(App.getInstance()));

        // the server dropped the connection
        JsonObject composite = new JsonObject();
        composite.addProperty("uid", connection);
        composite.addProperty("opid", 300);
        composite.addProperty("dtid", 1301);
        composite.addProperty("sValue", "");
        composite.addProperty("sVerify", "");
        // A request is sent straight to the server's api with the old connection as uid. A
        // negative status shows the server no longer accepts that connection.
        Api.Reply reply = server.api.handle(composite);
        assertTrue(reply.status < 0);
    }
}
