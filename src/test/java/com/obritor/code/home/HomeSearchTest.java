/*
 * Drives the home tab end to end against the local test server. Each test logs in as the seeded
 * verified user and waits for the recommended houses to load. It then taps views and checks the
 * started intents, toasts and popups, and reads the user's followed-search array directly from the
 * server database. Because that array is read directly, a test can seed it before logging in or
 * check it after a tap. Small helpers let queued work run after a tap, follow the next started
 * screen and search a view tree by type.
 */
package com.obritor.code.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brirevel.sunrunframwork.weight.pulltorefresh.PullToRefreshListView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obritor.code.AppRunner;
import com.obritor.code.AppTest;
import com.obritor.code.common.activity.ImageViewActivity;
import com.obritor.code.common.activity.SimpleAboutActivity;
import com.obritor.code.handhouse.HouseDetailsActivity;
import com.obritor.code.handhouse.SearchHousingActivity;
import com.obritor.code.main.activity.SearchActivity;
import com.obritor.code.main.activity.SelectCityActivity;
import com.obritor.code.message.activity.HotActivity;
import com.obritor.fangjunzhi.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs of the home tab: houses, notices, the ad, the city, the overseas poster, web pages and the keyword search. */
public class HomeSearchTest extends AppTest {

    /**
     * Login alone is not enough: the home lists load asynchronously. Waiting for one specific
     * recommended house means the lists are filled before a test reads or clicks them.
     */
    private Activity home() {
        final Activity main = login(PHONE, PASSWORD);
        AppRunner.runUntil(() -> AppRunner.texts(main).contains("[荐]万科城市花园 3室2厅 185万元"));
        return main;
    }

    /** Follows the next started activity and checks it is the web page screen showing the url. */
    private static void assertWebPage(String title, String url) {
        // Follows the next started activity and checks three things: its class, that its title
        // text is present, and that the WebView's last loaded url matches. A wrong address and a
        // page that never loaded both fail here.
        Activity page = AppRunner.follow();
        assertEquals(SimpleAboutActivity.class, page.getClass());
        assertTrue(AppRunner.texts(page).contains(title));
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.web_content)).getLastLoadedUrl());
    }

    /**
     * Runs the looper for 100 ms after the click, so that work posted by the click (starting an
     * activity, showing a popup) has happened before the caller inspects state.
     */
    private static View click(View view) {
        view.performClick();
        AppRunner.run(100);
        return view;
    }

    @Test
    public void homeShowsHousesNoticesAndTheAdAndOpensThem() {
        Activity main = home();
        List<String> texts = AppRunner.texts(main);
        assertTrue(texts.contains("五一假期门店营业时间调整通知"));
        assertTrue(texts.contains("武汉市"));
        assertFalse(texts.toString().contains("夷陵广场小区"));

        // the pop-up ad of version 1, once; its image opens the ad's page
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // The ad pages sit in a ViewPager somewhere in the dialog's decor view, so it is found by
        // a depth-first search. Clicking the pager's first child opens the ad's page.
        ViewPager pager = find(ad.getWindow().getDecorView(), ViewPager.class);
        pager.getChildAt(0).performClick();
        assertWebPage("春季购房节", "https://www.housing.example/activity/spring.html");

        // a notice opens its page (a relative address on the site)
        ((ListView) main.findViewById(R.id.list_gonggao)).performItemClick(null, 0, 0);
        assertWebPage("五一假期门店营业时间调整通知", "https://www.housing.example/notice/20240501.html");

        // a house opens its detail
        ((ListView) main.findViewById(R.id.list_fangyuan)).performItemClick(null, 1, 0);
        // Position 1 is the second house. Only the started intent is checked; the house id travels
        // as a string extra.
        Intent detail = AppRunner.nextStarted();
        assertEquals(HouseDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("5", detail.getStringExtra("id"));

        // the overseas poster
        click(main.findViewById(R.id.lay_haiwaifang));
        Activity poster = AppRunner.follow();
        assertEquals(ImageViewActivity.class, poster.getClass());
        assertTrue(AppRunner.texts(poster).contains("海外房"));
        // The poster image loads asynchronously, so the test waits for the ImageView to get a
        // drawable instead of checking at once.
        AppRunner.runUntil(() -> ((ImageView) poster.findViewById(R.id.iv)).getDrawable() != null);

        // 公告 更多: the notices list, whose rows open their pages
        click(main.findViewById(R.id.lab_gonggao_more));
        Activity hot = AppRunner.follow();
        assertEquals(HotActivity.class, hot.getClass());
        AppRunner.runUntil(() -> AppRunner.texts(hot).contains("经纪人春季业绩冲刺活动"));
        // HotActivity's list is a PullToRefreshListView. Clicks go to its inner ListView, whose
        // positions include header views, so the header count plus one selects the second data
        // row.
        ListView rows = ((PullToRefreshListView) hot.findViewById(R.id.list)).getRefreshableView();
        rows.performItemClick(null, rows.getHeaderViewsCount() + 1, 0);
        assertWebPage("经纪人春季业绩冲刺活动", "https://www.housing.example/activity/spring2024.html");
    }

    /**
     * The type chosen in the popup is not applied at once. It takes effect on the next reload,
     * which here is triggered by returning a city from the picker. A second city with no houses
     * then empties the list.
     */
    @Test
    public void chosenCityAndTypeReloadTheHome() {
        Activity main = home();
        View title = main.findViewById(R.id.title_layout);

        // 出租房 applies on the next reload, here the one after choosing a city
        click(title.findViewById(R.id.tv_type));
        // The popup opened by tv_type is taken as the application's latest popup window, and its
        // pas_two entry is clicked.
        PopupWindow types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        types.getContentView().findViewById(R.id.pas_two).performClick();

        click(title.findViewById(R.id.tv_address));
        Intent pick = AppRunner.nextStarted();
        // The picker is launched by hand from the recorded intent. Its result is fed back with
        // receiveResult, because Robolectric does not route activity results between activities on
        // its own.
        Activity cities = AppRunner.launch(SelectCityActivity.class, pick);
        assertTrue(AppRunner.texts(cities).containsAll(Arrays.asList("宜昌市", "黄石市")));
        ListView list = (ListView) cities.findViewById(R.id.city_list);
        list.performItemClick(null, 0, 0);
        // Picking a city finishes the picker immediately, so its result code and intent are
        // already set when they are read below.
        assertTrue(cities.isFinishing());
        shadowOf(main).receiveResult(pick, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        AppRunner.runUntil(() -> AppRunner.texts(main).toString().contains("中南花园 2室1厅 2800元/月"));
        // The rent listing appearing and the sale price being gone together show that both the
        // type and the city took effect.
        assertFalse(AppRunner.texts(main).toString().contains("185万元"));

        click(title.findViewById(R.id.tv_address));
        pick = AppRunner.nextStarted();
        cities = AppRunner.launch(SelectCityActivity.class, pick);
        ((ListView) cities.findViewById(R.id.city_list)).performItemClick(null, 1, 0);
        shadowOf(main).receiveResult(pick, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        AppRunner.runUntil(() -> AppRunner.texts(main).contains("宜昌市"));
        // Waiting for the city label alone is not enough: the extra 500 ms lets the reload's list
        // response arrive. The adapter must then be empty, not merely missing the earlier listing.
        AppRunner.run(500);
        assertFalse(AppRunner.texts(main).toString().contains("中南花园"));
        assertEquals(0, ((ListView) main.findViewById(R.id.list_fangyuan)).getAdapter().getCount());
    }

    @Test
    public void keywordSearchIsKeptInHistoryAndCanBeFollowedAndUnfollowed() {
        Activity main = home();
        click(main.findViewById(R.id.edit_search));
        // SearchActivity is built with its own controller instead of being followed. This lets the
        // test pause and resume it around the results screen, and resuming is what makes it reread
        // the history.
        ActivityController<SearchActivity> screen =
                Robolectric.buildActivity(SearchActivity.class, AppRunner.nextStarted()).setup();
        Activity search = screen.get();
        AppRunner.run(500);

        EditText box = (EditText) search.findViewById(R.id.search);
        // An empty box only toasts; the assertion below shows nothing was started.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals(null, AppRunner.nextStarted());

        box.setText("万科 城市");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity results = AppRunner.follow();
        assertEquals(SearchHousingActivity.class, results.getClass());
        screen.pause();
        // Waits until the results screen has finished loading, which here ends with its empty-data
        // text.
        AppRunner.runUntil(() -> AppRunner.texts(results).contains("暂无数据"));

        // back on the search screen the search is in the history; 关注 moves it to the followed list
        screen.resume();
        ListView history = (ListView) search.findViewById(R.id.list_history);
        AppRunner.run(300);
        assertEquals(1, history.getAdapter().getCount());
        View row = history.getAdapter().getView(0, null, history);
        // A history row shows the search type label before the keywords.
        assertEquals("售 万科 城市", ((TextView) row.findViewById(R.id.tv_address)).getText().toString());
        row.findViewById(R.id.btn_attention).performClick();
        AppRunner.runUntil(() -> "您已成功关注".equals(ShadowToast.getTextOfLatestToast()));
        // Following is stored on the server in the user record, and the first element of each
        // entry is its shown label. Once followed, the row leaves the history list.
        JsonArray followed = followed();
        assertEquals(1, followed.size());
        assertEquals("售 万科 城市", followed.get(0).getAsJsonArray().get(0).getAsString());
        assertEquals(0, history.getAdapter().getCount());

        // The search screen's ViewPager holds two pages. The second page reuses the list_history
        // id, so its list is found through the pager's child rather than by id on the activity,
        // which would return the history list.
        ListView attention = (ListView) ((ViewGroup) search.findViewById(R.id.vp_gonggao)).getChildAt(1)
                .findViewById(R.id.list_history);
        // The followed list fills asynchronously, so the wait covers both the adapter being set
        // and its count reaching one.
        AppRunner.runUntil(() -> attention.getAdapter() != null && attention.getAdapter().getCount() == 1);
        // a followed search opens its results again
        attention.performItemClick(attention.getAdapter().getView(0, null, attention), 0, 0);
        // Opening a followed entry starts the results screen again with the keywords and the type
        // name as extras.
        Intent again = AppRunner.nextStarted();
        assertEquals("万科 城市", again.getStringExtra("keywords"));
        assertEquals("出售", again.getStringExtra("showName"));

        // On the followed page the same row button unfollows. The server array and the list both
        // drop to zero.
        attention.getAdapter().getView(0, null, attention).findViewById(R.id.btn_attention).performClick();
        AppRunner.runUntil(() -> "成功取消该关注".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, followed().size());
        AppRunner.runUntil(() -> attention.getAdapter().getCount() == 0);
    }

    @Test
    public void fifteenFollowedSearchesAreTheLimitAndHistoryCanBeCleared() {
        // Seeds fifteen followed entries directly in the server record before logging in. Each
        // entry is a three-element array: the shown label, a JSON string with showContent and
        // keyword, and an empty string.
        JsonArray followed = followed();
        for (int i = 0; i < 15; i++) {
            JsonArray t = new JsonArray();
            t.add("售 小区" + i);
            t.add("{\"showContent\":\"售&小区" + i + "\",\"keyword\":\"小区" + i + "\"}");
            t.add("");
            followed.add(t);
        }
        Activity main = home();
        click(main.findViewById(R.id.lay_chuzufang));
        Activity rent = AppRunner.follow();
        AppRunner.runUntil(() -> AppRunner.texts(rent).contains("共 3 个搜索结果"));
        rent.findViewById(R.id.fangxing_lay).performClick();
        ListView rooms = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.list);
        // Opens the rent list and picks the third room option in the popup. The result count
        // falling from 3 to 1 confirms the filter applied, and this filtered search is the one
        // that appears first in the history.
        rooms.performItemClick(null, 2, 0);
        AppRunner.runUntil(() -> AppRunner.texts(rent).contains("共 1 个搜索结果"));

        click(main.findViewById(R.id.edit_search));
        Activity search = AppRunner.follow();
        ListView attention = (ListView) ((ViewGroup) search.findViewById(R.id.vp_gonggao)).getChildAt(1)
                .findViewById(R.id.list_history);
        // The followed page must show all fifteen seeded entries before the limit is tested.
        AppRunner.runUntil(() -> attention.getAdapter() != null && attention.getAdapter().getCount() == 15);
        ListView history = (ListView) search.findViewById(R.id.list_history);
        View row = history.getAdapter().getView(0, null, history);
        assertEquals("租 2室", ((TextView) row.findViewById(R.id.tv_address)).getText().toString());
        row.findViewById(R.id.btn_attention).performClick();
        // A sixteenth follow is refused with a toast. After 300 ms the server still holds fifteen
        // entries, so no request added one.
        assertEquals("您的关注个数已达15个，请先取消后再关注", ShadowToast.getTextOfLatestToast());
        AppRunner.run(300);
        assertEquals(15, followed().size());

        // Clearing empties the history adapter at once and shows the empty-history text.
        click(search.findViewById(R.id.tv_clear_history));
        assertEquals(0, history.getAdapter().getCount());
        assertTrue(AppRunner.texts(search).contains("还没有搜索历史!"));
    }

    /**
     * Returns the array inside the server's record for user 1: the follow object, then its Android
     * member. Entries the test adds to it before login are what the app later reads, and entries
     * the app adds are what the test checks.
     */
    private JsonArray followed() {
        JsonObject user = server.db.byId("用户", 1);
        return user.getAsJsonObject("关注").getAsJsonArray("Android");
    }

    /**
     * Depth-first search of the view tree. It returns the first view of the given type in child
     * order, or null if there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }
}
