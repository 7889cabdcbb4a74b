/*
 * Covers the messages tab, the message centre fed by push broadcasts, and the chat tab; each test
 * first logs in through the guide. Pushes are simulated by sending the push SDK's broadcast
 * intents to the app's own package. Rows are tapped through a helper that adds header rows and
 * picks the visible child. Refreshes are triggered by synthetic touch drags on the pull-to-refresh
 * lists.
 */
package com.obritor.code.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.obritor.code.AppRunner;
import com.obritor.code.AppTest;
import com.obritor.code.common.utils.SaveSearchUtils;
import com.obritor.code.common.activity.SimpleAboutActivity;
import com.obritor.code.handhouse.HouseDetailsActivity;
import com.obritor.code.main.activity.MainActivity;
import com.obritor.code.message.activity.MessageCenterActivity;
import com.obritor.code.mine.activity.KehuDetailsActivity;
import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.weight.pulltorefresh.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The messages tab, the pushed-message centre and the chat tab. */
public class MessageTest extends AppTest {

    @Test
    public void messagesTabShowsItsPagesRefreshesAndOpensItems() {
        Activity main = login(PHONE, PASSWORD);
        main.findViewById(R.id.tab_message).performClick();
        // 热门活动 (1101), 日常安排 (1102) and 房产知识 (1103) each load their page
        AppRunner.runUntil(() -> AppRunner.texts(main).containsAll(Arrays.asList(
                "五一假期门店营业时间调整通知", "[客户]回访陈明看房意向", "如何做好客户带看")));
        // The three pages are collected by walking the main window's view tree in child order.
        // Later steps assume that order: announcements at 0, the schedule at 1 and the third page
        // at 2.
        List<PullToRefreshListView> pages = new ArrayList<>();
        lists(main.getWindow().getDecorView(), pages);
        assertEquals(3, pages.size());

        // the main screen re-created from its saved state shows each page's own list again
        Bundle state = new Bundle();
        // Saves the instance state through the instrumentation and builds a fresh MainActivity
        // from it with the same intent. The pages must load their own lists again rather than come
        // back empty.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(main, state);
        Activity again = Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup(state).get();
        again.findViewById(R.id.tab_message).performClick();
        AppRunner.runUntil(() -> AppRunner.texts(again).containsAll(Arrays.asList(
                "五一假期门店营业时间调整通知", "[客户]回访陈明看房意向", "如何做好客户带看")));

        // a new reminder shows after pulling the schedule page down
        JsonObject op = new JsonObject();
        op.addProperty("id_yh", 1);
        op.addProperty("id_kh", 2);
        op.addProperty("id_fy", 0);
        op.addProperty("操作时间", "2024-06-01 10:00:00");
        op.addProperty("提醒内容", "约客户周末看房");
        op.addProperty("提醒时间", "2024-06-08 09:00");
        // The new reminder row goes straight into the server database, so only a refresh of the
        // schedule page can bring it onto the screen.
        server.db.insert("操作", op);
        pullDown(pages.get(1));
        AppRunner.runUntil(() -> AppRunner.texts(main).contains("[客户]约客户周末看房"));
        // Only data rows are counted, by subtracting header views from the list count. The
        // schedule now holds three.
        assertEquals(3, pages.get(1).getRefreshableView().getCount() - pages.get(1).getRefreshableView().getHeaderViewsCount());

        // a reminder opens its customer, an announcement its page
        click(pages.get(1).getRefreshableView(), 0);
        // The reminder row starts the customer detail. Only the intent is checked; the activity is
        // not followed.
        Intent customer = AppRunner.nextStarted();
        assertEquals(KehuDetailsActivity.class.getName(), customer.getComponent().getClassName());
        click(pages.get(0).getRefreshableView(), 0);
        Intent page = AppRunner.nextStarted();
        assertEquals(SimpleAboutActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("五一假期门店营业时间调整通知", page.getStringExtra("title"));
        assertEquals("https://www.housing.example/notice/20240501.html", page.getStringExtra("html_url"));

        // a failed refresh leaves the page as it was
        server.stop();
        pullDown(pages.get(2));
        AppRunner.run(1000);
        // With the server stopped the refresh request fails, and the third page keeps its two rows
        // instead of being cleared.
        assertEquals(2, pages.get(2).getRefreshableView().getCount() - pages.get(2).getRefreshableView().getHeaderViewsCount());
    }

    @Test
    public void pushedMessagesAreKeptListedAndOpenedByTheirNumber() {
        Activity main = login(PHONE, PASSWORD);
        // The first push carries a house number in its extra field and the second an empty one.
        // The later push must be listed first.
        push("{\"内容\":\"您关注的房源已降价\",\"发件人\":\"系统\",\"时间\":\"2024-06-01 09:00\",\"类型\":\"房源提醒\",\"附加\":\"FY5\",\"房源类型\":\"0\"}");
        push("{\"内容\":\"门店例会\",\"发件人\":\"店长\",\"时间\":\"2024-06-02 09:00\",\"类型\":\"通知\",\"附加\":\"\",\"房源类型\":\"0\"}");

        // the messages tab's icon opens the message centre, newest first
        main.findViewById(R.id.tab_message).performClick();
        AppRunner.run(100);
        // SaveSearchUtils reads through a shared cache key, so the key is set before each read.
        // The new-message flag is set after the pushes and reads false once the right icon is
        // tapped.
        SaveSearchUtils.setCacheKey(SaveSearchUtils.NEW_MSG);
        assertTrue(SaveSearchUtils.getSearchCache(main, false));
        main.findViewById(R.id.iv_right_icon).performClick();
        assertFalse(SaveSearchUtils.getSearchCache(main, true));
        Activity centre = AppRunner.follow();
        assertEquals(MessageCenterActivity.class, centre.getClass());
        List<String> texts = AppRunner.texts(centre);
        // Newest first: the later push's text comes before the earlier one.
        assertTrue(texts.indexOf("门店例会") < texts.indexOf("您关注的房源已降价"));
        assertTrue(texts.contains("房源提醒"));

        // one without a number opens nothing; a house reminder opens the house by its number
        ListView list = (ListView) centre.findViewById(R.id.listview);
        // Row 0 is the newer notice with no number and starts nothing. Row 1 is the house
        // reminder; it opens the house detail, which shows the number.
        click(list, 0);
        assertNull(AppRunner.nextStarted());
        click(list, 1);
        Activity house = AppRunner.follow();
        assertEquals(HouseDetailsActivity.class, house.getClass());
        AppRunner.runUntil(() -> AppRunner.texts(house).contains("FY5"));

        // clearing empties the list and the kept messages
        centre.findViewById(R.id.sunrun_title_right_area).performClick();
        assertEquals(View.VISIBLE, centre.findViewById(R.id.lay_empty).getVisibility());
        SaveSearchUtils.setCacheKey(SaveSearchUtils.USER_SEARCH_STRING);
        // The kept messages are read under the user search key; after clearing, nothing is stored
        // there.
        assertNull(SaveSearchUtils.getCache(centre));

        // opening a push notification opens the centre too
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()));
        AppRunner.run(100);
        // Opening a notification arrives as the same kind of package-bound broadcast and also
        // starts the centre.
        assertEquals(MessageCenterActivity.class.getName(), AppRunner.nextStarted().getComponent().getClassName());
    }

    @Test
    public void chatStartedFromAHouseShowsInTheChatTab() {
        Activity main = login(PHONE, PASSWORD);
        ListView homeList = (ListView) main.findViewById(R.id.list_fangyuan);
        // The home list must hold at least two rows, because row 1 is the house opened next.
        AppRunner.runUntil(() -> homeList.getAdapter() != null && homeList.getAdapter().getCount() > 1);
        click(homeList, 1);   // 武广公寓, entrusted by 李娜
        Activity house = AppRunner.follow();
        AppRunner.runUntil(() -> AppRunner.texts(house).contains("FY5"));
        // Pressing consult on the house starts a chat, so the chat tab should then list the
        // house's contact.
        house.findViewById(R.id.cb_consult).performClick();

        main.findViewById(R.id.tab_chat).performClick();
        AppRunner.runUntil(() -> AppRunner.texts(main).contains("李娜"));
    }

    /** Sends a message as the push service does. */
    private static void push(String json) {
        // The broadcast is restricted to the app's package so the app's own receiver gets it, with
        // the JSON in the push extra. The looper run lets the receiver finish before the caller
        // checks anything.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, json));
        AppRunner.run(100);
    }

    /**
     * Callers pass data positions; the header count is added to them. The row view is found by
     * subtracting the first visible position, because getChildAt indexes visible children only.
     * For example, with one header and the list at the top, position 0 becomes 1 and child 1. The
     * 100 ms run first lets a pending layout give the list its children.
     */
    private static void click(ListView list, int position) {
        AppRunner.run(100);
        position += list.getHeaderViewsCount();
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
    }

    /** Drags the list down as a finger does, which refreshes it. */
    private static void pullDown(View list) {
        // Every event shares one timestamp. The finger goes down at y 100, moves in 20-pixel steps
        // from 120 to 800 (35 moves) and lifts at 800, a drag long enough here to start the
        // refresh.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 120; y <= 800; y += 20)
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 800, 0));
    }

    /**
     * Adds every PullToRefreshListView in tree order. It still descends into them, since they are
     * view groups too.
     */
    private static void lists(View view, List<PullToRefreshListView> out) {
        if (view instanceof PullToRefreshListView) out.add((PullToRefreshListView) view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) lists(((ViewGroup) view).getChildAt(i), out);
    }
}
