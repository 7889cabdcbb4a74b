/*
 * Drives the customer and favourites screens reached from the mine tab through real taps under
 * Robolectric, against the in-memory server that AppTest provides. Each test logs in through
 * openFromMine, acts on views found by walking the view tree, and then checks two things: the
 * texts shown and the rows the app left in server.db. server.db is shared state that tests change
 * before or during a flow to steer what the app loads. Screens the app starts are either followed
 * with AppRunner.follow or rebuilt from their captured intent with AppRunner.launch. In the second
 * case the opener's result is fed back by hand with receiveResult so it reloads.
 */
package com.obritor.code.customer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brirevel.sunrunframwork.view.title.BaseTitleLayoutView;
import com.brirevel.sunrunframwork.weight.FlowLayout;
import com.brirevel.sunrunframwork.weight.pulltorefresh.PullToRefreshListView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obritor.code.AppRunner;
import com.obritor.code.AppTest;
import com.obritor.code.handhouse.HouseDetailsActivity;
import com.obritor.code.main.activity.MainActivity;
import com.obritor.code.mine.activity.CustomerFollowUpAndTakeLookHistoryListActivity;
import com.obritor.code.mine.activity.Housing_CollectDelActivity;
import com.obritor.code.mine.activity.Housing_CollectListActivity;
import com.obritor.code.mine.activity.Housing_CustomDetailUptActivity;
import com.obritor.code.mine.activity.Housing_CustomListActivity;
import com.obritor.code.mine.activity.Housing_CustomXiegenjinActivity;
import com.obritor.code.mine.activity.KehuDetailsActivity;
import com.obritor.fangjunzhi.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Customers (list, detail, add/edit, follow-ups, history) and favourites, from the mine tab. */
public class CustomerTest extends AppTest {

    @Test
    public void customerListFiltersByTypeAndNameAndCallsTheCustomer() {
        // Blanking customer 3's last follow-up time makes a row show the visit-time label with
        // nothing after it. Because texts() trims, the assertion on the buy page looks for exactly
        // the bare label.
        server.db.byId("客户", 3).addProperty("委托人最后跟进时间", ""); // never followed up
        Activity list = openFromMine(R.id.lay_kehuguanli);
        assertEquals(Housing_CustomListActivity.class, list.getClass());
        // Both pages can be read at once because page() takes pager children by creation order,
        // not by the page currently shown; page 0 holds renting customers and page 1 buying ones.
        List<String> rent = texts(page(list, 0)), buy = texts(page(list, 1));
        assertTrue(rent.contains("刘芳"));
        assertFalse(rent.contains("陈明"));
        assertTrue(buy.contains("陈明") && buy.contains("赵强") && !buy.contains("刘芳"));
        assertTrue(buy.contains("委托时间:2024-05-03"));
        assertTrue(buy.contains("访问时间:"));

        ((ViewPager) list.findViewById(R.id.vp_gonggao)).setCurrentItem(1);
        // The pager is moved to page 1 first so the keyword search reloads the buy list that is
        // checked next.
        search(list, "陈");
        buy = texts(page(list, 1));
        assertTrue(buy.contains("陈明"));
        assertFalse(buy.contains("赵强"));

        // After the search, row 0 of the buy page is the only remaining match; its phone button
        // shows a confirm dialog, and only its OK starts a dial intent, never a direct call.
        tap(row(page(list, 1), 0).findViewById(R.id.goto_phone));
        Dialog confirm = AppRunner.dialogWith(R.id.appa_dialog_message);
        assertEquals("13700000001", ((TextView) confirm.findViewById(R.id.appa_dialog_message)).getText().toString());
        tap(confirm.findViewById(R.id.appa_dialog_ok));
        Intent dial = AppRunner.nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700000001", dial.getData().toString());

        // a customer gone from the server: the lookup fails
        server.db.delete("客户", server.db.byId("客户", 1));
        AppRunner.run(300);
        tap(row(page(list, 1), 0).findViewById(R.id.goto_phone));
        AppRunner.runUntil(() -> "客户电话获取失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void customerDetailChangesStateAndTakesFollowUpsAndViewings() {
        Activity list = openFromMine(R.id.lay_kehuguanli);
        ListView rows = listIn(page(list, 0));
        // performItemClick takes an adapter position, so header views are added to reach visible
        // row 0.
        rows.performItemClick(row(page(list, 0), 0), rows.getHeaderViewsCount(), 0);
        Activity detail = AppRunner.follow();
        assertEquals(KehuDetailsActivity.class, detail.getClass());
        // The detail fills in after its request returns, so the test waits for the remark text
        // rather than asserting at once.
        AppRunner.runUntil(() -> AppRunner.texts(detail).contains("在中南路上班，希望通勤方便"));
        assertTrue(AppRunner.texts(detail).contains("2000-3500元"));

        tap(detail.findViewById(R.id.lay_status_handle));
        AppRunner.run(100);
        tap(detail.findViewById(R.id.status3));
        // the reply is handled a frame after the server stores the state
        AppRunner.runUntil(() -> "暂缓".equals(server.db.byId("客户", 2).get("客户状态").getAsString())
                && "暂缓".equals(((TextView) detail.findViewById(R.id.tv_status)).getText().toString()));
        assertEquals("暂缓", ((TextView) detail.findViewById(R.id.tv_status)).getText().toString());

        // 写跟进 for this renting customer
        tap(detail.findViewById(R.id.eidt_genjin));
        // The detail was opened from page 0, so the follow-up form is told the customer is renting
        // through showName.
        Intent write = AppRunner.nextStarted();
        assertEquals("出租", write.getStringExtra("showName"));
        Activity form = AppRunner.launch(Housing_CustomXiegenjinActivity.class, write);
        // The form's checks run in a fixed order: detail length, then complete content (type and
        // house numbers), then reminder text. Each tap below clears one check to reach the next.
        tap(form.findViewById(R.id.btn_submit));
        assertEquals("详细情况不能少于5个字", ShadowToast.getTextOfLatestToast());
        tap(form.findViewById(R.id.radiobt2));
        type(form, R.id.edit_content, "带看两套，客户较满意");
        tap(form.findViewById(R.id.btn_submit));
        assertEquals("请填写完整内容后再进行保存", ShadowToast.getTextOfLatestToast());
        // The FlowLayout children are house-number rows. Filling rows 0 and 2 and leaving row 1
        // empty makes the show-details tap on row 1 refuse. The stored list at the end is
        // ["FY3","FY1"]: the empty row is dropped and each number is prefixed with FY.
        FlowLayout numbers = (FlowLayout) form.findViewById(R.id.fl_fangyuan);
        ((EditText) numbers.getChildAt(0).findViewById(R.id.edit_fangyuan_no)).setText("3");
        ((EditText) numbers.getChildAt(2).findViewById(R.id.edit_fangyuan_no)).setText("1");
        tap(numbers.getChildAt(1).findViewById(R.id.btn_show_details));
        assertEquals("房源编号不能为空", ShadowToast.getTextOfLatestToast());
        ((CheckBox) form.findViewById(R.id.check_remind)).setChecked(true);
        tap(form.findViewById(R.id.btn_submit));
        assertEquals("提醒项未填", ShadowToast.getTextOfLatestToast());
        type(form, R.id.edit_remind_content, "回访看房意向");
        tap(form.findViewById(R.id.lin_txshijian));
        // Confirming the wheel dialog unchanged sets the reminder time, the last field the
        // reminder check needs.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.appa_wheel_ok));
        tap(form.findViewById(R.id.btn_submit));
        AppRunner.runUntil(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        JsonObject op = last(server.db.rows("操作"));
        assertEquals("带看", op.get("操作类型").getAsString());
        assertEquals(2, op.get("id_kh").getAsInt());
        assertEquals("[\"FY3\",\"FY1\"]", op.get("房源编号").toString());
        assertEquals("回访看房意向", op.get("提醒内容").getAsString());
        // Choosing radiobt2 records the operation type 带看, and the server counts it as the
        // customer's first viewing.
        assertEquals(1, server.db.byId("客户", 2).get("带看次数").getAsInt());
        // receiveResult plays the form returning OK to the detail, which reloads and then shows
        // the new follow-up text.
        shadowOf(detail).receiveResult(write, Activity.RESULT_OK, new Intent());
        AppRunner.runUntil(() -> AppRunner.texts(detail).contains("带看两套，客户较满意"));

        // the viewing history, and a follow-up written from there (no showName is passed)
        tap(detail.findViewById(R.id.tv_more_daikan_history));
        Activity history = AppRunner.follow();
        assertEquals(CustomerFollowUpAndTakeLookHistoryListActivity.class, history.getClass());
        AppRunner.runUntil(() -> AppRunner.texts(history).contains("带看两套，客户较满意"));
        assertTrue(AppRunner.texts(history).contains("带看历史"));
        tap(history.findViewById(R.id.btn_xiegenjin));
        Intent again = AppRunner.nextStarted();
        // From the history screen the form gets no showName, unlike the detail.
        assertNull(again.getStringExtra("showName"));
        Activity form2 = AppRunner.launch(Housing_CustomXiegenjinActivity.class, again);
        tap(form2.findViewById(R.id.radiobt2));
        FlowLayout numbers2 = (FlowLayout) form2.findViewById(R.id.fl_fangyuan);
        ((EditText) numbers2.getChildAt(0).findViewById(R.id.edit_fangyuan_no)).setText("3");
        // On a filled number row, show-details opens that house's detail instead of refusing; the
        // house exists, so the detail stays open.
        tap(numbers2.getChildAt(0).findViewById(R.id.btn_show_details));
        Activity house = AppRunner.follow();
        assertEquals(HouseDetailsActivity.class, house.getClass());
        AppRunner.runUntil(() -> AppRunner.texts(house).contains("FY3"));
        assertFalse(house.isFinishing());
    }

    @Test
    public void addCustomerWithAreaAndBuildingChoosersAndInputChecks() {
        Activity list = openFromMine(R.id.lay_kehuguanli);
        tap(page(list, 0).findViewById(R.id.but_add));
        Activity form = AppRunner.follow();
        assertEquals(Housing_CustomDetailUptActivity.class, form.getClass());
        // The add form loads its chooser data on open; tapping submit before that would test an
        // unloaded form.
        AppRunner.run(500);
        // With nothing filled, the name check comes first.
        submitRefused(form, "请输入客户姓名");
        // The building chooser needs an area, and an area whose estates list is empty gives a
        // different refusal, as the next steps show.
        tap(form.findViewById(R.id.tv_need_building));
        assertEquals("请先选择区域", ShadowToast.getTextOfLatestToast());

        tap(form.findViewById(R.id.tv_need_area));
        pick(form, "洪山区");
        pick(form, "街道口");
        tap(form.findViewById(R.id.tv_need_building));
        assertEquals("所需区域没有楼盘", ShadowToast.getTextOfLatestToast());
        tap(form.findViewById(R.id.tv_need_area));
        pick(form, "武昌区");
        pick(form, "中南路");
        // The area field joins district and sub-area with a space and may carry padding, hence the
        // trim.
        assertEquals("武昌区 中南路", text(form, R.id.tv_need_area).trim());
        tap(form.findViewById(R.id.tv_need_building));
        pick(form, "中南花园");
        assertEquals("中南花园", text(form, R.id.tv_need_building));

        type(form, R.id.edit_customer_name, "周杰");
        tap(form.findViewById(R.id.radio_male));
        type(form, R.id.edit_phone_number, "1371234");
        // Seven digits are refused and eleven accepted; every refused submit keeps the form open
        // so later fields can still be typed.
        submitRefused(form, "客户电话格式不正确");
        type(form, R.id.edit_phone_number, "13712345678");
        tap(form.findViewById(R.id.radio_level_b));
        tap(form.findViewById(R.id.radio_zhuzhai));
        type(form, R.id.edit_min_jiage, "3000");
        type(form, R.id.edit_max_jiage, "2000");
        // A minimum of 3000 above a maximum of 2000 is refused; raising the maximum to 4000 lets
        // the check pass.
        submitRefused(form, "请输入正确的需求价格");
        type(form, R.id.edit_max_jiage, "4000");
        type(form, R.id.edit_min_mianji, "60");
        type(form, R.id.edit_max_mianji, "90");
        type(form, R.id.edit_min_fangxing, "2");
        type(form, R.id.edit_max_fangxing, "12");
        // A room range of 2 to 12 is refused while 2 to 3 passes.
        submitRefused(form, "请输入正确的需求室数");
        type(form, R.id.edit_max_fangxing, "3");
        type(form, R.id.edit_min_cengshu, "1");
        type(form, R.id.edit_max_cengshu, "10");
        submitRefused(form, "请选择当前状态");
        tap(form.findViewById(R.id.radio_youxiao));
        type(form, R.id.edit_content, "想租");
        // A two-character remark is refused; the longer one passes the five-character minimum.
        submitRefused(form, "备注不能少于5个字");
        type(form, R.id.edit_content, "想在学校附近租两室");
        submitted(form, "添加成功");

        // The new customer is read back by id 5. Its need type is 租房 because the add button was on
        // page 0, and its building is the one picked after choosing 武昌区 中南路.
        JsonObject added = server.db.byId("客户", 5);
        assertEquals("周杰", added.get("客户姓名").getAsString());
        assertEquals("租房", added.get("需求类型").getAsString());
        assertEquals(201, added.get("id_qy").getAsInt());
        assertEquals("中南花园", added.get("楼盘").getAsString());
        assertEquals(3000, added.get("需求价格最小值").getAsInt());
        assertEquals(1, added.get("id_yh").getAsInt());

        // added without 装修, the customer opens in the edit form as its detail opens it
        Activity again = AppRunner.launch(Housing_CustomDetailUptActivity.class,
                new Intent(list, Housing_CustomDetailUptActivity.class).putExtra("Type", "编辑").putExtra("id_kh", 5));
        // The edit form loads by id_kh with Type 编辑, as the detail opens it; loading completes
        // once the name appears.
        AppRunner.runUntil(() -> "周杰".equals(text(again, R.id.edit_customer_name)));
    }

    @Test
    public void editCustomerFromTheDetailKeepsPricesInWan() {
        Activity list = openFromMine(R.id.lay_kehuguanli);
        ListView rows = listIn(page(list, 1));
        rows.performItemClick(row(page(list, 1), 0), rows.getHeaderViewsCount(), 0);
        Activity detail = AppRunner.follow();
        // Prices are shown in 万 on the detail and the form but are stored in 元. For example, 150
        // shows for a stored 1500000.
        AppRunner.runUntil(() -> AppRunner.texts(detail).contains("150-200万"));
        // The title's right area opens the edit form through a start intent, which is captured and
        // launched by hand.
        tap(((BaseTitleLayoutView) detail.findViewById(R.id.title_layout_view)).getRelRightArea());
        Intent edit = AppRunner.nextStarted();
        Activity form = AppRunner.launch(Housing_CustomDetailUptActivity.class, edit);
        AppRunner.runUntil(() -> "150".equals(text(form, R.id.edit_min_jiage)));
        assertEquals("陈明", text(form, R.id.edit_customer_name));
        // In edit mode the name field is disabled, so only the other fields can change.
        assertFalse(form.findViewById(R.id.edit_customer_name).isEnabled());
        assertEquals("光谷", text(form, R.id.tv_need_area));

        tap(form.findViewById(R.id.radio_level_c));
        type(form, R.id.edit_max_jiage, "250");
        type(form, R.id.edit_content, "改善型住房，预算提高");
        submitted(form, "修改成功");
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        JsonObject c = server.db.byId("客户", 1);
        assertEquals("C", c.get("客户等级").getAsString());
        // Typing 250 for the maximum stores 2500000, 250 × 10000. The untouched minimum goes back
        // as 1500000, and the area left as loaded goes back as id_qy 203.
        assertEquals(1500000, c.get("需求价格最小值").getAsInt());
        assertEquals(2500000, c.get("需求价格最大值").getAsInt());
        assertEquals(203, c.get("id_qy").getAsInt());
        shadowOf(detail).receiveResult(edit, Activity.RESULT_OK, new Intent());
        AppRunner.runUntil(() -> AppRunner.texts(detail).contains("150-250万"));
    }

    @Test
    public void favouritesFilterAndRemoveSeveralAtOnce() {
        // The favourites array is the server's own object, so adding ids here changes what the
        // list loads and later shows what deletion removed.
        JsonArray favourites = server.db.byId("用户", 1).getAsJsonArray("收藏");
        favourites.add(1);
        favourites.add(3);
        Activity col = openFromMine(R.id.item_shoucang);
        assertEquals(Housing_CollectListActivity.class, col.getClass());
        List<String> sale = texts(page(col, 0)), rent = texts(page(col, 1));
        // Sale favourites show totals in 万元 and rent ones monthly prices, each on its own page.
        assertTrue(sale.contains("128万元") && sale.contains("185万元"));
        assertTrue(rent.contains("2800元/月"));
        assertFalse(rent.contains("128万元"));

        // price from 130万
        tap(page(col, 0).findViewById(R.id.jiage_lay));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(R.id.minprice)).setText("130");
        tap(popup.getContentView().findViewById(R.id.btn_to_order));
        AppRunner.runUntil(() -> !texts(page(col, 0)).contains("128万元"));
        assertTrue(texts(page(col, 0)).contains("185万元"));

        tap(col.findViewById(R.id.more));
        Intent more = AppRunner.nextStarted();
        Activity del = AppRunner.launch(Housing_CollectDelActivity.class, more);
        AppRunner.runUntil(() -> AppRunner.texts(del).contains("128万元"));
        // Deleting with nothing ticked changes nothing: the array still holds its three ids.
        tap(del.findViewById(R.id.btn_to_order));
        AppRunner.run(300);
        assertEquals(3, favourites.size());
        // This single cb tap, followed by delete, removes two favourites and leaves only [3], the
        // rent one.
        tap(del.findViewById(R.id.cb));
        AppRunner.run(100);
        tap(del.findViewById(R.id.btn_to_order));
        AppRunner.runUntil(() -> AppRunner.texts(del).contains("暂无数据"));
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        assertEquals("[3]", favourites.toString());
        del.finish();
        // Even a cancelled result with null data makes the list reload, which drops the removed
        // 185万 house while the rent page keeps its house.
        shadowOf(col).receiveResult(more, Activity.RESULT_CANCELED, null);
        AppRunner.runUntil(() -> !texts(page(col, 0)).contains("185万元"));
        assertTrue(texts(page(col, 1)).contains("2800元/月"));
    }

    /** Logs in, opens the mine tab and taps the given entry; returns the screen it opens, loaded. */
    private Activity openFromMine(int entry) {
        // Tab index 4 is the mine tab; the short run lets it build before its entry is tapped.
        MainActivity main = (MainActivity) login(PHONE, PASSWORD);
        main.setSelected(4);
        AppRunner.run(300);
        tap(main.findViewById(entry));
        Activity next = AppRunner.follow();
        // The long run lets each pager page finish its first list request before tests read rows.
        AppRunner.run(1500);
        return next;
    }

    /** The view of the pager's page at this position (pages are created in order). */
    private static View page(Activity a, int position) {
        // Uses the child index, not the current item, so it relies on pages being added in
        // position order.
        return ((ViewPager) a.findViewById(R.id.vp_gonggao)).getChildAt(position);
    }

    private static ListView listIn(View page) {
        // The pull-to-refresh view wraps the real ListView, which holds the headers and rows.
        return ((PullToRefreshListView) page.findViewById(R.id.list)).getRefreshableView();
    }

    private static View row(View page, int index) {
        ListView list = listIn(page);
        // Index 0 is the first data row: header views come first among the list's children.
        return list.getChildAt(list.getHeaderViewsCount() + index);
    }

    private static void search(Activity a, String keyword) {
        EditText search = (EditText) a.findViewById(R.id.search);
        search.setText(keyword);
        // Sends the keyboard's search action to the field's editor listener, then waits for the
        // reload.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRunner.run(1000);
    }

    /** Taps 提交 on the form and checks the message it refuses with. */
    private static void submitRefused(Activity form, String message) {
        tap(form.findViewById(R.id.submit));
        // A refused submit leaves the form open, so later steps can keep filling it.
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    /** Taps 提交 on the form, waits for it to close and checks the message it closes with. */
    private static void submitted(Activity form, String message) {
        tap(form.findViewById(R.id.submit));
        // Waits until the form finishes, then reads the toast it showed while closing.
        AppRunner.runUntil(form::isFinishing);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    /** Taps the view and lets the main looper run, as the next tap of a user would. */
    private static void tap(View v) {
        // Without the looper run, posted work from the click would not happen before the next
        // assertion.
        v.performClick();
        AppRunner.run(50);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static JsonObject last(List<JsonObject> rows) {
        // Throws on an empty list instead of returning null.
        return rows.get(rows.size() - 1);
    }

    /** Taps the row with this label in the bottom chooser (DialogPlus) shown on the activity. */
    private static void pick(Activity a, String label) {
        AppRunner.run(200);
        List<View> lists = new ArrayList<View>();
        // Only shown ListViews are collected, and the last one in tree order is taken as the
        // chooser, since it is added on top of the activity's content.
        find(a.getWindow().getDecorView(), lists, ListView.class);
        ListView chooser = (ListView) lists.get(lists.size() - 1);
        for (int i = 0; i < chooser.getChildCount(); i++) {
            View child = chooser.getChildAt(i);
            if (texts(child).contains(label)) {
                // Children are only the visible rows, so the first visible position is added to
                // get the adapter position; a label scrolled out of view is not found.
                chooser.performItemClick(child, chooser.getFirstVisiblePosition() + i, 0);
                // Picking a level may load the next one or close the chooser, which takes longer
                // than a plain tap.
                AppRunner.run(800);
                return;
            }
        }
        // Fails the test with the label when no visible row shows it.
        throw new AssertionError("no " + label + " in the chooser");
    }

    private static void find(View v, List<View> out, Class<?> type) {
        // Walks the tree depth first in child order, so results come in layout order; hidden
        // matches are skipped, but their children are still visited.
        if (type.isInstance(v) && v.isShown()) out.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), out, type);
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<String>();
        List<View> views = new ArrayList<View>();
        find(v, views, TextView.class);
        // Texts are trimmed, so padded labels compare equal to plain strings in the tests.
        for (View t : views) out.add(((TextView) t).getText().toString().trim());
        return out;
    }
}
