/*
 * Drives the app under Robolectric through the AppTest base, and checks the service screens for a
 * logged-in user and for a visitor. login() and connect() give a started activity, and clicks go
 * through click(), which lets queued work run on each side. AppRunner moves time on and hands back
 * what the clicks started, as the next Intent or the newly followed Activity, taken in order. The
 * fake server's db rows are read back to check that a message was really stored.
 */
package com.obritor.code.service;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obritor.code.AppRunner;
import com.obritor.code.AppTest;
import com.obritor.code.common.activity.SimpleAboutActivity;
import com.obritor.code.main.activity.GuideActivity;
import com.obritor.code.service.activity.AgentSchoolActivity;
import com.obritor.code.service.activity.ServiceActivity;
import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.utils.shareutils.SharedUtil;
import com.brirevel.sunrunframwork.weight.pulltorefresh.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The services tab and page, and the agent school. */
public class ServiceTest extends AppTest {

    @Test
    public void servicesTabOpensCalculatorsCallsAndTakesAMessage() {
        Activity main = login(PHONE, PASSWORD);
        main.findViewById(R.id.tab_service).performClick();
        // Gives the tab time to load before its views are clicked, including the service number
        // used by the dialog below.
        AppRunner.run(500);

        click(main, R.id.lay_fangdai);
        Intent loan = AppRunner.nextStarted();
        assertEquals(SimpleAboutActivity.class.getName(), loan.getComponent().getClassName());
        assertEquals("房贷计算", loan.getStringExtra("title"));
        assertEquals("https://www.housing.example/tools/loan.html", loan.getStringExtra("html_url"));
        click(main, R.id.lay_shuifei);
        assertEquals("https://www.housing.example/tools/tax.html", AppRunner.nextStarted().getStringExtra("html_url"));

        // 联系客服 asks first, then dials the number from the server
        click(main, R.id.call_service);
        // The confirm dialog is the newest dialog shown; its message must already hold the number
        // fetched from the server.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("4008001234", ((TextView) confirm.findViewById(R.id.appa_dialog_message)).getText().toString());
        confirm.findViewById(R.id.appa_dialog_ok).performClick();
        Intent dial = AppRunner.nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());

        // an empty message is refused; a message is sent, kept by the server and the box cleared
        EditText box = (EditText) main.findViewById(R.id.edit_content);
        // With the box still empty, the submit is stopped with a toast before any request goes
        // out.
        click(main, R.id.submit_comment);
        assertEquals("请输入留言内容后再提交", ShadowToast.getTextOfLatestToast());
        // new char[206] is 206 NUL characters, and each becomes 字, giving 206 characters; the
        // counter still reads 200/200, so no more than 200 are counted.
        box.setText(new String(new char[206]).replace('\0', '字'));
        assertEquals("200/200", ((TextView) main.findViewById(R.id.tv_inputNumber)).getText().toString());
        box.setText("希望增加二手房带看提醒");
        // The 11 characters of the message give 11/200.
        assertEquals("11/200", ((TextView) main.findViewById(R.id.tv_inputNumber)).getText().toString());
        click(main, R.id.submit_comment);
        // Sending is asynchronous, so the looper runs until the success toast appears rather than
        // for a fixed time.
        AppRunner.runUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", box.getText().toString());
        // Keeps the last matching row of the 信息 table; if no 留言 row exists, kept stays null and
        // the next line throws.
        JsonObject kept = null;
        for (JsonObject row : server.db.rows("信息"))
            if ("留言".equals(row.get("类型").getAsString())) kept = row;
        assertEquals("希望增加二手房带看提醒", kept.get("留言内容").getAsString());
        assertEquals(1, kept.get("id_yh").getAsInt());

        // the agent school lists the articles and opens one
        click(main, R.id.lay_jingjiren);
        // follow() gives the activity that the last click started.
        Activity school = AppRunner.follow();
        assertEquals(AgentSchoolActivity.class, school.getClass());
        // Waits until the list has loaded, since the articles come from the server.
        AppRunner.runUntil(() -> AppRunner.texts(school).contains("如何做好客户带看"));
        assertTrue(AppRunner.texts(school).contains("二手房交易税费详解"));
        ListView list = ((PullToRefreshListView) school.findViewById(R.id.list)).getRefreshableView();
        // List position 0 is the pull-to-refresh header, so position 2 is the second article and
        // position 1 would be the first.
        list.performItemClick(list.getChildAt(2), 2, 2); // the second lesson, under the refresh header
        Intent lesson = AppRunner.nextStarted();
        assertEquals("如何做好客户带看", lesson.getStringExtra("title"));
        assertEquals("https://www.housing.example/knowledge/showing.html", lesson.getStringExtra("html_url"));
    }

    @Test
    public void guestServicePageShowsItsHintAndARefusedMessageStaysInTheBox() {
        // the app keeps its icon for sharing when it starts
        assertTrue(new File(SharedUtil.ic_luncher(RuntimeEnvironment.getApplication())).exists());

        // No login here: connect() gives a screen for a visitor, and the service page is opened
        // from it.
        connect().findViewById(R.id.iv_maifang).performClick();
        Activity service = AppRunner.follow();
        assertEquals(ServiceActivity.class, service.getClass());
        AppRunner.run(500);
        // The hint is shown on this page for a visitor.
        assertEquals(View.VISIBLE, service.findViewById(R.id.tv_hint).getVisibility());
        assertTrue(AppRunner.texts(service).contains("经纪人学堂"));

        // a visitor may not leave a message: the refusal sends them back to the guide
        EditText box = (EditText) service.findViewById(R.id.edit_content);
        box.setText("想咨询卖房流程");
        click(service, R.id.submit_comment);
        Activity guide = AppRunner.follow();
        assertEquals(GuideActivity.class, guide.getClass());
        // Unlike the logged-in case, where the box is cleared after sending, the refused text
        // stays in the box.
        assertEquals("想咨询卖房流程", box.getText().toString());
    }

    /**
     * Running the looper for 100 ms before the click lets pending work settle, and running it
     * after lets the click's posted work happen before the caller checks anything.
     */
    private static void click(Activity activity, int id) {
        AppRunner.run(100);
        activity.findViewById(id).performClick();
        AppRunner.run(100);
    }
}
