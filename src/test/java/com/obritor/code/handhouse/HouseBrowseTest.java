/*
 * Tests browsing houses under Robolectric against the in-memory server. saleList logs in, waits
 * for the home tab, opens the sale search list and waits for its result count. The tests then
 * drive the filter popups, the sort dialog, paging by a synthetic drag, a house detail's
 * favourite, call, chat and report actions, and the map page's JavaScript bridge. Assertions read
 * the activity's own list data through getListData, as well as the texts shown and the rows stored
 * in server.db. popup() and the dialog lookups take the latest window, so each must be opened just
 * before it is read. One test builds area trees directly, with no screen.
 */
package com.obritor.code.handhouse;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brirevel.sunrunframwork.view.title.BaseTitleLayoutView;
import com.brirevel.sunrunframwork.weight.pulltorefresh.PullToRefreshListView;
import com.google.gson.JsonObject;
import com.obritor.code.AppRunner;
import com.obritor.code.AppTest;
import com.obritor.code.common.mode.AreaBean;
import com.obritor.code.common.mode.HouseEntity;
import com.obritor.code.common.utils.StartIntent;
import com.obritor.code.handhouse.mode.SelItem;
import com.obritor.code.mine.mode.AddCustomerNeedDataEntity;
import com.obritor.fangjunzhi.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs of browsing houses: the list with its filters, sort and pages, a house's detail, and the map. */
public class HouseBrowseTest extends AppTest {

    /** Logs in and opens 二手房 from the home tab, which finds the given number of houses. */
    private Activity saleList(int found) {
        // The home tab loads its recommended houses before the sale entry is tapped; waiting for
        // them keeps the tap from landing on an unloaded screen.
        final Activity main = login(PHONE, PASSWORD);
        AppRunner.runUntil(() -> AppRunner.texts(main).contains("推荐房源"));
        main.findViewById(R.id.lay_ershoufang).performClick();
        final Activity list = AppRunner.follow();
        assertEquals(SearchHousingActivity.class, list.getClass());
        // The count line is the list's sign that its first request has returned, so callers pass
        // the number the seeded data should give.
        waitFor(list, "共 " + found + " 个搜索结果");
        return list;
    }

    private static View popup() {
        // Always the most recent popup window, so a lookup made before the popup opens gets the
        // previous one.
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return window.getContentView();
    }

    private static List<HouseEntity> rows(Activity list) {
        // Reads the activity's data list directly, so checks see ids and prices without parsing
        // row views.
        return ((SearchHousingActivity) list).getListData();
    }

    private static void waitFor(final Activity list, final String text) {
        AppRunner.runUntil(() -> AppRunner.texts(list).contains(text));
    }

    /** The older sale and rent lists, which nothing opens now, load their houses as their code goes. */
    @Test
    public void olderListsLoadTheirHouses() {
        Activity main = login(PHONE, PASSWORD);
        // These lists are opened directly through StartIntent, as no screen in the app links to
        // them.
        StartIntent.startHandhouse_list_Activity(main);
        final Handhouse_list_Activity sale = (Handhouse_list_Activity) AppRunner.follow();
        AppRunner.runUntil(() -> sale.getListData().size() == 3);
        // area 洪山区 > 光谷, then 价格由高到低
        sale.findViewById(R.id.quyu_lay).performClick();
        ListView left = (ListView) popup().findViewById(R.id.lvLeft);
        // The adapter builds a row view for the click. Left position 2 is 洪山区 and right position 1
        // is 光谷, which cuts the list from 3 to 2 houses.
        left.performItemClick(left.getAdapter().getView(2, null, left), 2, 0);
        ListView right = (ListView) popup().findViewById(R.id.lvRight);
        right.performItemClick(right.getAdapter().getView(1, null, right), 1, 0);
        AppRunner.runUntil(() -> sale.getListData().size() == 2);
        // Sort row 5 is high to low, so the top house is the 185万 one, stored as 1850000 元.
        sortBy(sale, 5);
        AppRunner.runUntil(() -> sale.getListData().get(0).getPrice() == 1850000);

        StartIntent.startRentalhousingActivity(main);
        final RentalhousingActivity rent = (RentalhousingActivity) AppRunner.follow();
        AppRunner.runUntil(() -> !rent.getListData().isEmpty());
        assertTrue(AppRunner.texts(rent).contains(rent.getListData().get(0).get租价() + "元/月"));
        // 价格由低到高, then a keyword handed back to the list
        sortBy(rent, 4);
        AppRunner.runUntil(() -> rent.getListData().get(0).get租价() == 1600);
        // Calls onActivityResult directly with a keyword extra, as a search screen returning
        // would, leaving one house at 2800.
        rent.onActivityResult(1, 1, new Intent().putExtra("keyword", "中南"));
        AppRunner.runUntil(() -> rent.getListData().size() == 1 && rent.getListData().get(0).get租价() == 2800);
    }

    private static void sortBy(Activity list, int row) {
        list.findViewById(R.id.img_paixu).performClick();
        // The sort dialog needs a looper run to show; the item click then passes only the row
        // position and no view.
        AppRunner.run(100);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list)).performItemClick(null, row, 0);
    }

    /** Area trees listed parents first keep every level under its parent. */
    @Test
    public void areaTreesKeepEveryLevel() {
        List<AreaBean> areas = new ArrayList<>();
        List<AddCustomerNeedDataEntity.AreaBean> customerAreas = new ArrayList<>();
        // Builds a chain in which 1 is a root (parent 0), 2 is under 1 and 3 is under 2, once for
        // each AreaBean type.
        for (int id = 1; id <= 3; id++) {
            AreaBean area = new AreaBean("区" + id);
            area.id = id;
            area.parentId = id - 1;
            areas.add(area);
            AddCustomerNeedDataEntity.AreaBean customerArea = new AddCustomerNeedDataEntity.AreaBean("区" + id);
            customerArea.id = id;
            customerArea.superiorArea = id - 1;
            customerAreas.add(customerArea);
        }
        List<AreaBean> tree = AreaBean.list2Tree(areas, false);
        assertEquals(1, tree.size());
        // The single root holds 2, which holds 3, so no level is lost when parents are listed
        // first.
        assertEquals(3, tree.get(0).childs.get(0).childs.get(0).id);
        List<AddCustomerNeedDataEntity.AreaBean> customerTree = AddCustomerNeedDataEntity.AreaBean.list2Tree(customerAreas, false);
        assertEquals(1, customerTree.size());
        assertEquals(3, customerTree.get(0).childs.get(0).childs.get(0).id);
    }

    @Test
    public void filtersSortAndPagesNarrowTheList() {
        // Nine copies of house 6, each with its own creation time, take the sale list from 4 to 13
        // houses, more than one page.
        for (int i = 0; i < 9; i++) {
            JsonObject copy = server.db.byId("房源", 6).deepCopy();
            copy.addProperty("创建时间", "2024-04-0" + (i + 1) + " 10:00:00");
            server.db.insert("房源", copy);
        }
        final Activity list = saleList(13);
        // The first page holds 10 rows; the remaining 3 only come with page 2.
        assertEquals(10, rows(list).size());

        // pulling up at the end of the list loads page 2
        PullToRefreshListView pull = (PullToRefreshListView) list.findViewById(R.id.list);
        // Selecting the last row puts the list at its end, so the upward drag triggers loading
        // more instead of scrolling.
        pull.getRefreshableView().setSelection(pull.getRefreshableView().getCount() - 1);
        AppRunner.run(200);
        drag(pull, -600);
        AppRunner.runUntil(() -> rows(list).size() == 13);

        // area 洪山区 > 光谷
        list.findViewById(R.id.quyu_lay).performClick();
        View picker = popup();
        ListView left = (ListView) picker.findViewById(R.id.lvLeft);
        left.performItemClick(left.getAdapter().getView(2, null, left), 2, 0);
        ListView right = (ListView) picker.findViewById(R.id.lvRight);
        assertEquals("光谷", String.valueOf(right.getAdapter().getItem(1)));
        right.performItemClick(right.getAdapter().getView(1, null, right), 1, 0);
        // After the area filter, the count and the chosen area's name are both shown.
        waitFor(list, "共 2 个搜索结果");
        assertTrue(AppRunner.texts(list).contains("光谷"));

        // sort 价格由低到高
        sortBy(list, 2);
        // Ascending price puts house 2 before house 1.
        AppRunner.runUntil(() -> rows(list).get(0).id == 2 && rows(list).get(1).id == 1);

        // price: an empty range is refused, a typed range in 万 is sent in 元
        list.findViewById(R.id.jiage_lay).performClick();
        AppRunner.run(100);
        View prices = popup();
        prices.findViewById(R.id.btn_to_order).performClick();
        // Tapping OK with both fields empty is refused before any request.
        assertEquals("请输入价格", ShadowToast.getTextOfLatestToast());
        ((EditText) prices.findViewById(R.id.minprice)).setText("150");
        ((EditText) prices.findViewById(R.id.maxprice)).setText("300");
        // The range 150 to 300 is typed in 万 and sent in 元; house 1, at 185万, is the only match.
        prices.findViewById(R.id.btn_to_order).performClick();
        waitFor(list, "共 1 个搜索结果");
        assertEquals(1, rows(list).get(0).id);

        // more: 特色标签 学区房 leaves nothing at 150-300万; 不限 then the room choice 2室 on its own finds house 2
        list.findViewById(R.id.genduo_lay).performClick();
        AppRunner.run(100);
        View more = popup();
        ExpandableListView groups = (ExpandableListView) more.findViewById(R.id.elv_test_view);
        tag(groups, "特色标签", "学区房");
        more.findViewById(R.id.btn_to_order).performClick();
        // The 学区房 tag together with the price range leaves no houses.
        AppRunner.runUntil(() -> rows(list).isEmpty());
        list.findViewById(R.id.jiage_lay).performClick();
        AppRunner.run(100);
        ListView priceList = (ListView) popup().findViewById(R.id.list);
        // Price row 0 lifts the price range while the tag stays, leaving house 2 alone.
        priceList.performItemClick(null, 0, 0);
        AppRunner.runUntil(() -> rows(list).size() == 1 && rows(list).get(0).id == 2);
        list.findViewById(R.id.fangxing_lay).performClick();
        AppRunner.run(100);
        ((ListView) popup().findViewById(R.id.list)).performItemClick(null, 3, 0);
        AppRunner.runUntil(() -> rows(list).isEmpty());
        assertTrue(AppRunner.texts(list).contains("暂无数据"));
    }

    @Test
    public void houseDetailFavouriteCallChatAndReport() {
        Activity list = saleList(4);
        // House 1's place in the list depends on sort order, so it is looked up by id; header
        // views shift the click position.
        int index = -1;
        for (int i = 0; i < rows(list).size(); i++)
            if (rows(list).get(i).id == 1) index = i;
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.list)).getRefreshableView();
        rows.performItemClick(null, index + rows.getHeaderViewsCount(), 0);
        final Activity detail = AppRunner.follow();
        assertEquals(HouseDetailsActivity.class, detail.getClass());
        AppRunner.runUntil(() -> AppRunner.texts(detail).contains("FY1"));
        // The detail shows the price in 万, the area in ㎡, and the floor against the building's
        // total.
        assertTrue(AppRunner.texts(detail).containsAll(Arrays.asList("185万", "118㎡", "满五唯一", "中层/共18层")));

        // favourite, then a failed un-favourite turns the box back
        CheckBox collect = (CheckBox) detail.findViewById(R.id.cb_collect);
        assertFalse(collect.isChecked());
        collect.performClick();
        AppRunner.runUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.db.byId("用户", 1).getAsJsonArray("收藏").toString().contains("1"));
        assertEquals("已收藏", collect.getText().toString());
        // With house 1 gone from the server, the un-favourite request fails; the box is set back
        // to checked and keeps its favourited text.
        server.db.delete("房源", server.db.byId("房源", 1));
        collect.performClick();
        AppRunner.runUntil(() -> "房源不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(collect.isChecked());
        assertEquals("已收藏", collect.getText().toString());

        // call the agent after confirming
        detail.findViewById(R.id.call_phone).performClick();
        AppRunner.run(100);
        // The call button shows the agent's number in a confirm dialog, and only OK starts the
        // tel: intent.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("13800000001", ((TextView) confirm.findViewById(R.id.appa_dialog_message)).getText().toString());
        confirm.findViewById(R.id.appa_dialog_ok).performClick();
        Intent call = AppRunner.nextStarted();
        assertEquals("tel:13800000001", call.getData().toString());

        // chat with the agent
        detail.findViewById(R.id.cb_consult).performClick();
        AppRunner.run(100);
        Conversation chat = null;
        // The chat button opens a conversation whose target id is "1", which is found among
        // RongIM's conversations.
        for (Conversation c : RongIM.getInstance().getConversations())
            if ("1".equals(c.getTargetId())) chat = c;
        assertNotNull(chat);
        assertEquals("张伟", chat.getConversationTitle());

        // report: empty text is refused, a text is stored
        ((BaseTitleLayoutView) detail.findViewById(R.id.title_layout_view)).getTvRight().performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        report.findViewById(R.id.submit).performClick();
        assertEquals("举报内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) report.findViewById(R.id.tv_content)).setText("价格不实");
        report.findViewById(R.id.submit).performClick();
        AppRunner.runUntil(() -> "您的举报我们已经收到，会尽快处理".equals(ShadowToast.getTextOfLatestToast()));
        List<JsonObject> messages = server.db.rows("信息");
        JsonObject last = messages.get(messages.size() - 1);
        assertEquals("举报", last.get("类型").getAsString());
        assertEquals("价格不实", last.get("信息内容").getAsString());
        // The stored message carries type 举报, the text, and the house's id.
        assertEquals(1, last.get("id_fy").getAsInt());
        // quotes in the text are kept too
        ((BaseTitleLayoutView) detail.findViewById(R.id.title_layout_view)).getTvRight().performClick();
        report = ShadowDialog.getLatestDialog();
        ((EditText) report.findViewById(R.id.tv_content)).setText("写着\"满五唯一\"，其实不满五年");
        report.findViewById(R.id.submit).performClick();
        // Waits for one more message row, then checks that the double quotes in the second report
        // survived storage.
        AppRunner.runUntil(() -> server.db.rows("信息").size() == messages.size() + 1);
        assertEquals("写着\"满五唯一\"，其实不满五年", server.db.rows("信息").get(messages.size()).get("信息内容").getAsString());

        // the house is gone: the detail closes on its next load
        drag(detail.findViewById(R.id.plv_home), 600);
        AppRunner.runUntil(detail::isFinishing);
    }

    @Test
    public void mapPageGetsTheHousesInItsBoxAndOpensAnEstate() throws Exception {
        Activity list = saleList(4);
        list.findViewById(R.id.rl_right_area).performClick();
        Activity map = AppRunner.follow();
        assertEquals(MapZhaoFangActivity.class, map.getClass());
        WebView web = (WebView) map.findViewById(R.id.web_content);
        ShadowWebView page = shadowOf(web);
        assertEquals("https://www.house-site.example/m/map/android/MapPolymer/MapPolymer.html", page.getLastLoadedUrl());

        // Reporting 100 percent progress is what makes the activity call startMap with its city.
        page.getWebChromeClient().onProgressChanged(web, 100);
        AppRunner.run(100);
        assertEquals("javascript:startMap('武汉市')", page.getLastLoadedUrl());

        // the page's call, as startMap makes it (on the page's thread): houses for sale in the box
        final MapZhaoFang bridge = (MapZhaoFang) page.getJavascriptInterface("callbackObj");
        // The call runs on another thread, as page calls do; join waits for it, and runUntil then
        // waits for the reply to be posted to the WebView on the main looper. The arguments pass
        // the city, the mode lp and a box given as two coordinate ranges.
        Thread js = new Thread(() -> bridge.callServer("地图", "武汉市", "lp", "114.0555", "114.5555", "30.3428", "30.8428"));
        js.start();
        js.join();
        AppRunner.runUntil(() -> page.getLastLoadedUrl().startsWith("javascript:getData("));
        String back = page.getLastLoadedUrl();
        // The reply calls getData with the found estates and echoes the mode lp.
        assertTrue(back.endsWith(",'lp')"));
        // Estates 1, 2 and 5 lie inside the box; the two named estates lie outside it and are left
        // out.
        assertTrue(back.contains("\"id\":1,") && back.contains("\"id\":2,") && back.contains("\"id\":5,"));
        assertFalse(back.contains("夷陵广场小区"));
        assertFalse(back.contains("中南花园"));

        // an estate tapped on the page lists its houses
        js = new Thread(() -> bridge.getLp("1"));
        js.start();
        js.join();
        final Activity estate = AppRunner.follow();
        AppRunner.runUntil(() -> AppRunner.texts(estate).contains("共 2 个搜索结果"));
        assertTrue(AppRunner.texts(estate).contains("万科城市花园"));
        assertEquals(View.GONE, estate.findViewById(R.id.search).getVisibility());
    }

    /** Ticks the option of a group in the "more" panel as a tap on it does. */
    private static void tag(ExpandableListView groups, String group, String option) {
        for (int g = 0; g < groups.getExpandableListAdapter().getGroupCount(); g++) {
            if (!group.equals(((SelItem) groups.getExpandableListAdapter().getGroup(g)).getTitle()))
                continue;
            // All options of a group are in child 0's view, so the option is found there by its
            // exact text; a missing option gives null and the click throws.
            View child = groups.getExpandableListAdapter().getChildView(g, 0, true, null, groups);
            TextView tag = findText(child, option);
            tag.performClick();
            return;
        }
        throw new AssertionError("no group " + group);
    }

    private static TextView findText(View view, String text) {
        // Compares the untrimmed text exactly, so padded labels do not match.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** A finger drag on the view (negative dy: up, as pulling up at the end; positive: down). */
    private static void drag(View view, float dy) {
        // The drag presses near the bottom edge, moves a tenth of dy and then all of it, and
        // lifts, which is enough movement for the pull-to-refresh view to treat it as a pull.
        long t = SystemClock.uptimeMillis();
        float x = 100, y = view.getHeight() - 10;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y + dy / 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, y + dy, 0));
    }
}
