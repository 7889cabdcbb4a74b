/*
 * Drives the listing-management screens end to end under Robolectric against the in-process test
 * server inherited from AppTest. Each test logs in through myListings, walks from the list to the
 * detail, follow-up, survey, add or edit screens, and then checks both the UI (toasts, texts,
 * dialogs, popups) and the records the server stored. The helpers advance the main looper through
 * AppRunner between taps, because clicks, dialogs and network replies land on later frames. start
 * and AppRunner.follow turn the intent the app fired into a live activity, and receiveResult hands
 * results back by hand. All tests share server.db, read back through house and uploaded, and count
 * on its seed data: three sale rows and one rent row for the logged-in user.
 */
package com.obritor.code.listing;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.brirevel.sunrunframwork.weight.pulltorefresh.PullToRefreshListView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obritor.code.AppRunner;
import com.obritor.code.AppTest;
import com.obritor.code.handhouse.mode.SelItem;
import com.obritor.code.main.activity.MainActivity;
import com.obritor.code.mine.activity.ChuZhuFangDetailsActivity;
import com.obritor.code.mine.activity.HousingFollowUpAndTakeLookHistoryListActivity;
import com.obritor.code.mine.activity.Housing_ResourcesXiegenjinActivity;
import com.obritor.code.mine.activity.Housing_resourcesListActivity;
import com.obritor.code.mine.activity.NewHousing_resourcesAddActivity;
import com.obritor.code.mine.activity.NewHousing_resourcesEditActivity;
import com.obritor.code.mine.activity.SearchHousing_resourcesActivity;
import com.obritor.fangjunzhi.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import server.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My listings, their detail, adding and editing a listing, follow-ups and their history. */
public class ListingTest extends AppTest {

    // ------------------------------------------------------------ helpers

    /** Logs in, opens 我的 → 房源管理 and waits for both tabs' lists. */
    private Activity myListings() {
        // login returns the main screen. Selecting the mine tab and running 600 ms lets that tab
        // lay out before lay_fangyuanguanli is clicked.
        MainActivity main = (MainActivity) login(PHONE, PASSWORD);
        main.setSelected(MainActivity.TAB_MINE);
        AppRunner.run(600);
        main.findViewById(R.id.lay_fangyuanguanli).performClick();
        // follow returns the activity that the click just started.
        Activity list = AppRunner.follow();
        assertEquals(Housing_resourcesListActivity.class, list.getClass());
        // Both pages load separately, so this waits for the seed counts of 3 sale rows and 1 rent
        // row. Later checks build on these counts; the add test, for example, expects 4 sale rows
        // after the reload.
        AppRunner.runUntil(() -> size(rows(list, 0)) == 3 && size(rows(list, 1)) == 1);
        return list;
    }

    /** The list of a tab (0 我的出售, 1 我的出租). */
    private static ListView rows(Activity list, int tab) {
        // The tab index is the child position inside vp_gonggao. This only works once both pages
        // are attached, which myListings has already waited for.
        View page = ((ViewGroup) list.findViewById(R.id.vp_gonggao)).getChildAt(tab);
        // getRefreshableView unwraps the pull-to-refresh wrapper to the ListView that holds the
        // header and the data rows.
        return ((PullToRefreshListView) page.findViewById(R.id.list)).getRefreshableView();
    }

    /** The rows of data, without the list's refresh header. */
    private static int size(ListView rows) {
        // Example: a header plus 3 houses gives getCount 4, so size returns 3.
        return rows.getCount() - rows.getHeaderViewsCount();
    }

    /**
     * Both pages use the same view ids, so the search is scoped to one tab's page. findViewById on
     * the whole activity could return the other tab's filter, add or refresh view.
     */
    private static View tabView(Activity list, int tab, int id) {
        return ((ViewGroup) list.findViewById(R.id.vp_gonggao)).getChildAt(tab).findViewById(id);
    }

    /** Opens the row of the sale tab and waits for the detail of the house. */
    private Activity detail(Activity list, int position, final String houseNo) {
        // position counts data rows only. The header count is added so that position 0 means the
        // first house, not the header.
        rows(list, 0).performItemClick(null, position + rows(list, 0).getHeaderViewsCount(), 0);
        final Activity detail = AppRunner.follow();
        assertEquals(ChuZhuFangDetailsActivity.class, detail.getClass());
        // The detail loads asynchronously. Waiting until the house number (e.g. FY1) shows proves
        // that the right house's data has arrived before callers assert on it.
        AppRunner.runUntil(() -> AppRunner.texts(detail).contains(houseNo));
        return detail;
    }

    /** Starts the screen the app asked for and returns it with the intent that started it. */
    private static Object[] start() throws Exception {
        // nextStarted takes the next intent the app fired. If the app started nothing, the assert
        // fails here.
        Intent intent = AppRunner.nextStarted();
        assertNotNull(intent);
        // The screen is launched with the very intent that asked for it, so its extras reach the
        // screen. Callers keep that intent to feed a result back with receiveResult later.
        Activity screen = AppRunner.launch(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent);
        // Index 0 holds the launched activity and index 1 the intent that started it.
        return new Object[]{screen, intent};
    }

    /**
     * The frame is advanced before the click rather than after, so back-to-back taps on one form
     * each get through.
     */
    private static void tap(Activity screen, int id) {
        AppRunner.run(100); // the debounced click listeners take one tap per frame
        screen.findViewById(id).performClick();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static PopupWindow popup() {
        // The filter panels are PopupWindows. Robolectric records the latest one shown, which is
        // the panel the last tab button opened.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Searches the view tree depth-first for the first TextView whose text equals the given text
     * exactly. CheckBox is a TextView, so labelled boxes are found too. When nothing matches it
     * returns null, and the caller's performClick then throws.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** Picks the item in the list dialog showing the title. */
    private static void pick(String title, String item) {
        AppRunner.run(300); // the next dialog of the chain opens after the last one closes
        // The chain shows one dialog at a time, so the latest dialog is the one to answer.
        // Asserting its title catches the form asking for its fields in a different order than the
        // test expects.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(title, ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        ListView list = (ListView) dialog.findViewById(R.id.dialog_list);
        Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object o = adapter.getItem(i);
            // Items are compared by title when they are SelItem and by String.valueOf otherwise;
            // for example, an item whose string form is "2012" matches the text 2012.
            if (item.equals(o instanceof SelItem ? ((SelItem) o).getTitle() : String.valueOf(o))) {
                // Picking the item closes the dialog, which lets the form open the next one in the
                // chain.
                list.performItemClick(null, i, i);
                return;
            }
        }
        // Reached only when no entry matches; the failure names both the dialog title and the
        // missing item.
        throw new AssertionError(title + " offers no " + item);
    }

    /** Types the text into the input dialog showing the title and confirms. */
    private static void input(String title, String text) {
        // Waits 300 ms for the same reason as pick: the previous dialog of the chain has to close
        // first.
        AppRunner.run(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(title, ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        ((EditText) dialog.findViewById(R.id.tv_content)).setText(text);
        // Submits whatever text was set; the tests use an empty string to clear the optional
        // backup phone.
        dialog.findViewById(R.id.submit).performClick();
    }

    /** Taps the add cell of the photo grid and hands back a small JPEG as PhotoSelActivity would. */
    private static File pickPhoto(Activity screen, int gridId, String name) throws Exception {
        AppRunner.run(100);
        // The add cell is taken to be the grid's last child, after any photos already chosen; the
        // edit test relies on this with one photo already present.
        ViewGroup grid = (ViewGroup) screen.findViewById(gridId);
        // AppRunner.pickPhoto taps that cell and returns the delivered file, so callers can
        // compare its length with the uploaded object.
        return AppRunner.pickPhoto(screen, grid.getChildAt(grid.getChildCount() - 1), name);
    }

    /** Taps 提交 on the form and checks the message it refuses with. */
    private static void submitRefused(Activity form, String message) {
        tap(form, R.id.submit);
        // The form stays open after a refusal, so the only evidence is the latest toast. Each
        // refusal therefore has to raise a new toast.
        assertEquals(message, toast());
    }

    /** Taps 提交 on the form, waits for it to close and checks the message it closes with. */
    private static void submitted(Activity form, String message) {
        tap(form, R.id.submit);
        // The form finishes only after the server replies. The toast is compared afterwards
        // because the message is shown at that moment.
        AppRunner.runUntil(form::isFinishing);
        assertEquals(message, toast());
    }

    private JsonObject house(int id) {
        // Reads a record from the server's 房源 table by id. The edit test adds fields to it before
        // opening the screen and expects them to show up.
        return server.db.byId("房源", id);
    }

    /** The object stored on the OSS endpoint under temporary/<key>. */
    private byte[] uploaded(String key) {
        // Uploaded photos live under the temporary/ prefix, while the key saved in a record is
        // relative to it.
        return server.object("temporary/" + key);
    }

    // ------------------------------------------------------------ my listings

    @Test
    public void myListingsFilterFavouriteAndRefresh() {
        Activity list = myListings();
        // sale is kept as a reference; its size is re-read after each filter, because every filter
        // reloads the rows from the server.
        ListView sale = rows(list, 0);

        // use 住宅 and a typed price of at least 100万 leave the two dearer houses
        tabView(list, 0, R.id.quyu_lay).performClick();
        // Waits for the use popup to open before its list is read.
        AppRunner.run(300);
        ((ListView) popup().getContentView().findViewById(R.id.list)).performItemClick(null, 1, 1);
        // The label changing to 住宅 confirms both that the filter took effect and that list
        // position 1 was 住宅.
        AppRunner.runUntil(() -> "住宅".equals(((TextView) tabView(list, 0, R.id.quyu_tex)).getText().toString()));
        AppRunner.run(300);
        tabView(list, 0, R.id.jiage_lay).performClick();
        AppRunner.run(300);
        View prices = popup().getContentView();
        prices.findViewById(R.id.btn_to_order).performClick();
        // Confirming with both price boxes empty is refused, so nothing reloads until a minimum
        // price is typed.
        assertEquals("请输入价格", toast());
        ((EditText) prices.findViewById(R.id.minprice)).setText("100");
        prices.findViewById(R.id.btn_to_order).performClick();
        // The reply arrives on later frames, so this waits rather than asserting at once.
        AppRunner.runUntil(() -> size(sale) == 2);

        // the "more" panel: 学区房 leaves house 2
        tabView(list, 0, R.id.genduo_lay).performClick();
        AppRunner.run(300);
        View more = popup().getContentView();
        // withText finds the 学区房 option by its label anywhere in the panel's layout.
        withText(more, "学区房").performClick();
        more.findViewById(R.id.btn_to_order).performClick();
        AppRunner.runUntil(() -> size(sale) == 1);
        // Checks the single remaining row by its full rendered text.
        assertTrue(AppRunner.texts(list).contains("[限]万科城市花园 2室1厅 128万元"));
        // once the rent tab has used its own panel, the sale tab's "more" still opens the sale panel
        tabView(list, 1, R.id.genduo_lay).performClick();
        AppRunner.run(300);
        popup().getContentView().findViewById(R.id.btn_to_order).performClick();
        AppRunner.run(300);
        tabView(list, 0, R.id.genduo_lay).performClick();
        // assertSame shows that the sale tab reopened the same panel instance it showed before,
        // rather than the panel the rent tab just used.
        assertSame(more, popup().getContentView());

        // its star takes it out of the favourites
        CheckBox star = (CheckBox) sale.getChildAt(sale.getHeaderViewsCount()).findViewById(R.id.iv_collection);
        // The first data row, after the header, is the remaining house; in the seed data it starts
        // as a favourite.
        assertTrue(star.isChecked());
        star.performClick();
        AppRunner.runUntil(() -> "已取消收藏".equals(toast()));
        // The user's 收藏 array becomes empty, so this house was the user's only favourite.
        assertEquals(0, server.db.byId("用户", 1).getAsJsonArray("收藏").size());
        AppRunner.run(500); // its page reloads

        // the keyword box searches the visible tab
        EditText search = (EditText) list.findViewById(R.id.search);
        search.setText("夷陵");
        // Action id 3 is EditorInfo.IME_ACTION_SEARCH, so this runs the search just as the
        // keyboard's search key would.
        search.onEditorAction(3);
        AppRunner.runUntil(() -> size(sale) == 0);

        // refresh renews my listings
        tabView(list, 0, R.id.img_refresh).performClick();
        // The refresh icon renews the user's listings on the server and confirms with 已刷新成功.
        AppRunner.runUntil(() -> "已刷新成功".equals(toast()));
        // House 1's 创建时间 no longer keeps its seed prefix, while house 4 still does; this shows
        // only the user's own listings were renewed.
        assertFalse(Db.str(house(1).get("创建时间")).startsWith("2024"));
        assertTrue(Db.str(house(4).get("创建时间")).startsWith("2024")); // not mine
    }

    // ------------------------------------------------------------ detail and follow-ups (跟进)

    @Test
    public void listingDetailStateCallFavouriteAndFollowUps() throws Exception {
        Activity list = myListings();
        // Sale-tab position 2 is FY1, which the later checks read back as house id 1.
        Activity detail = detail(list, 2, "FY1");
        assertTrue(AppRunner.texts(detail).contains("与业主沟通，价格可小幅议价"));
        // The title bar's right area, used by the edit test to open the editor, is shown on this
        // detail.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.sunrun_title_right_area).getVisibility());

        // state 暂缓
        tap(detail, R.id.lay_status_handle);
        // lay_status_handle opens the status choices and status3 is 暂缓. The test checks the stored
        // value first and the on-screen label after it.
        tap(detail, R.id.status3);
        AppRunner.runUntil(() -> "暂缓".equals(Db.str(house(1).get("房源状态"))));
        assertEquals("暂缓", ((TextView) detail.findViewById(R.id.tv_status)).getText().toString());

        // favourite
        tap(detail, R.id.cb_collect);
        AppRunner.runUntil(() -> "收藏成功".equals(toast()));
        // Favourite ids are stored as JSON strings, so the array must contain "1" and not the
        // number 1.
        assertTrue(server.db.byId("用户", 1).getAsJsonArray("收藏").contains(JsonParser.parseString("1")));
        assertEquals("已收藏", ((TextView) detail.findViewById(R.id.cb_collect)).getText().toString());

        // call the owner: the number comes from 1401
        tap(detail, R.id.call_phone);
        // dialogWith waits for a dialog holding that view. The confirmation shows the owner's
        // number fetched from the server.
        Dialog confirm = AppRunner.dialogWith(R.id.appa_dialog_message);
        assertEquals("13900000001", ((TextView) confirm.findViewById(R.id.appa_dialog_message)).getText().toString());
        confirm.findViewById(R.id.appa_dialog_ok).performClick();
        // Confirming fires ACTION_DIAL with a tel: URI, which opens the dialer with the number
        // instead of placing the call.
        Intent call = AppRunner.nextStarted();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:13900000001", call.getDataString());

        // the follow-up history, and a follow-up with a reminder written from it
        tap(detail, R.id.tv_more_genjin_history);
        final Activity history = AppRunner.follow();
        assertEquals(HousingFollowUpAndTakeLookHistoryListActivity.class, history.getClass());
        AppRunner.runUntil(() -> AppRunner.texts(history).contains("与业主沟通，价格可小幅议价"));
        // From the history, btn_xiegenjin opens the follow-up writer for the same house.
        tap(history, R.id.btn_xiegenjin);
        Activity write = AppRunner.follow();
        assertEquals(Housing_ResourcesXiegenjinActivity.class, write.getClass());
        // Gives the writer time to set up before its fields are filled.
        AppRunner.run(500);
        ((EditText) write.findViewById(R.id.mTextContent)).setText("业主同意周末看房");
        ((CheckBox) write.findViewById(R.id.ch_1)).setChecked(true);
        ((EditText) write.findViewById(R.id.reminderContent)).setText("周六带看");
        // lin_txshijian opens a wheel picker, and OK accepts its default date. The test does not
        // fix that date, so it reads the shown text back and compares it with the stored 提醒时间.
        tap(write, R.id.lin_txshijian);
        ShadowDialog.getLatestDialog().findViewById(R.id.appa_wheel_ok).performClick();
        String date = ((TextView) write.findViewById(R.id.te_txshijian)).getText().toString();
        assertFalse(date.isEmpty());
        submitted(write, "提交成功");
        // With the seed data, the new operation record gets id 5.
        JsonObject op = server.db.byId("操作", 5);
        // Db.integer falls back to 0, so a missing id_fy would fail against the expected 1.
        assertEquals(1, Db.integer(op.get("id_fy"), 0));
        assertEquals("跟进", Db.str(op.get("操作类型")));
        assertEquals("周六带看", Db.str(op.get("提醒内容")));
        assertEquals(date, Db.str(op.get("提醒时间")));
        Instrumentation in = InstrumentationRegistry.getInstrumentation(); // back on the history, which reloads
        // Pausing and resuming the history imitates coming back to it. Its resume reload must then
        // show the new follow-up text.
        in.callActivityOnPause(history);
        in.callActivityOnResume(history);
        AppRunner.runUntil(() -> AppRunner.texts(history).contains("业主同意周末看房"));

        // failed replies: no number to call, and the favourite box goes back
        server.db.delete("房源", house(1));
        // Deleting house 1 on the server makes the detail's next requests fail with 房源不存在. The
        // current dialog is remembered to prove that no new dialog opens.
        Dialog shown = ShadowDialog.getLatestDialog();
        tap(detail, R.id.call_phone);
        AppRunner.runUntil(() -> "房源不存在".equals(toast()));
        // Still the same dialog, so a failed number lookup shows no call confirmation.
        assertTrue(shown == ShadowDialog.getLatestDialog());
        // Clearing the toast stops the next wait from matching the earlier 房源不存在 toast.
        ShadowToast.reset();
        tap(detail, R.id.cb_collect);
        AppRunner.runUntil(() -> "房源不存在".equals(toast()));
        // The failed favourite leaves the box checked and still labelled 已收藏.
        assertEquals("已收藏", ((TextView) detail.findViewById(R.id.cb_collect)).getText().toString());
        assertTrue(((CheckBox) detail.findViewById(R.id.cb_collect)).isChecked());
    }

    // ------------------------------------------------------------ 房勘

    @Test
    public void surveyWithPhotoUploadsThroughOss() throws Exception {
        // Sale-tab position 0 is FY6, which the stored record later confirms as id 6.
        Activity detail = detail(myListings(), 0, "FY6");
        // eidt_genjin opens the same writer used for follow-ups.
        tap(detail, R.id.eidt_genjin);
        Activity write = AppRunner.follow();
        AppRunner.run(500); // the OSS credentials (1433) have arrived

        // Submitting with an empty description is refused for having fewer than 5 characters.
        submitRefused(write, "详细情况不能少于5个字");
        ((EditText) write.findViewById(R.id.mTextContent)).setText("房屋保养良好，采光充足");
        // radiobt2 makes this a 房勘, as the stored 操作类型 later shows. That type then also requires a
        // photo.
        tap(write, R.id.radiobt2);
        submitRefused(write, "照片不能为空");

        File photo = pickPhoto(write, R.id.add_img, "survey.jpg");
        // The counter shows the number of chosen photos out of the form's maximum of 12.
        assertEquals("(1/12张)", ((TextView) write.findViewById(R.id.img_size)).getText().toString());
        submitted(write, "提交成功");
        JsonObject op = server.db.byId("操作", 5);
        assertEquals("房勘", Db.str(op.get("操作类型")));
        assertEquals(6, Db.integer(op.get("id_fy"), 0));
        // 相关文件 holds the object key. Matching its size to the picked file shows the photo's bytes
        // actually reached the upload endpoint.
        String key = Db.str(op.getAsJsonArray("相关文件").get(0));
        assertTrue(key.endsWith(".jpg"));
        assertEquals(photo.length(), uploaded(key).length);
    }

    // ------------------------------------------------------------ add

    @Test
    public void addListingWithEstateSearchBuildingChainAndPhoto() throws Exception {
        Activity list = myListings();
        // The add button on the sale tab opens the form in sale mode.
        tabView(list, 0, R.id.but_add).performClick();
        // The starting intent is kept so its result can be handed back to the list at the end.
        Object[] started = start();
        Activity add = (Activity) started[0];
        assertEquals(NewHousing_resourcesAddActivity.class, add.getClass());
        AppRunner.run(500); // 1431 has arrived

        // Submitting before an estate is chosen is refused.
        submitRefused(add, "请选择楼盘信息");
        tap(add, R.id.lay_mendong);
        // Tapping the building field first only warns with a toast and then opens the estate
        // search itself.
        assertEquals("请先选择楼盘", toast());
        // The search started by that tap is consumed here, so the later start() gets the search
        // opened by lay_loupan.
        assertEquals(SearchHousing_resourcesActivity.class.getName(), AppRunner.nextStarted().getComponent().getClassName());

        // the estate search
        tap(add, R.id.lay_loupan);
        Object[] s = start();
        Activity search = (Activity) s[0];
        // Searching with an empty box is refused with a toast.
        search.findViewById(R.id.righttex).performClick();
        assertEquals("请输入搜索内容", toast());
        ((EditText) search.findViewById(R.id.search)).setText("万科");
        search.findViewById(R.id.righttex).performClick();
        final ListView found = ((PullToRefreshListView) search.findViewById(R.id.list_search_result)).getRefreshableView();
        // The search for 万科 returns exactly one estate.
        AppRunner.runUntil(() -> size(found) == 1);
        found.performItemClick(null, found.getHeaderViewsCount(), 0);
        // Picking a result finishes the search with a result.
        assertTrue(search.isFinishing());
        // There is no real back stack, so the search's result code and intent are delivered to the
        // form against the request that started it.
        shadowOf(add).receiveResult((Intent) s[1], shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());

        // the form then asks for each empty field in turn
        pick("请选择用途", "住宅");
        pick("请选择装修", "精装修");
        pick("请选择年代", "2012");
        pick("请选择朝向", "南北");
        input("请输入售价（元）", "1500000");
        input("请输入面积（㎡）", "95");
        pick("请选择室数", "3室");
        pick("请选择厅数", "2厅");
        pick("请选择卫数", "1卫");
        pick("请选择阳台数", "1阳台");
        // The building, unit, floor and room lists come from the chosen estate.
        pick("请选择座栋", "3");
        pick("请选择单元", "1");
        pick("请选择楼层", "12");
        pick("请选择房号", "1203");
        pick("请选择有无电梯", "有电梯");
        pick("请选择两证情况", "满五年");
        pick("请选择状态", "有效");
        pick("请选择钥匙存放门店", "光谷店");
        pick("请选择楼盘类型", "公盘");
        input("请输入业主姓名", "王先生");
        // The input dialog accepts this 7-digit number, but submission rejects it later.
        input("请输入业主电话", "1391234");
        // An empty backup phone passes submission.
        input("请输入备用电话", "");
        pick("请选择性别", "男");
        AppRunner.run(300);
        // The building picks are combined into a single label, e.g. 3, 1 and 1203 give 3栋1单元1203号.
        assertEquals("3栋1单元1203号", ((TextView) add.findViewById(R.id.tv_mendong)).getText().toString());

        submitRefused(add, "业主电话格式不正确");
        tap(add, R.id.lay_phone);
        // lay_phone reopens only the phone input, so the other answers are kept.
        input("请输入业主电话", "13912345678");
        submitRefused(add, "请输入备注");
        ((TextView) add.findViewById(R.id.edit_remark)).setText("急售");
        // 急售 has 2 characters, below the 5-character minimum for the remark.
        submitRefused(add, "备注不能小于5个字");
        ((TextView) add.findViewById(R.id.edit_remark)).setText("南北通透，业主急售");
        ((CheckBox) withText(add.findViewById(R.id.checkboxs_labels), "近地铁")).performClick();
        File photo = pickPhoto(add, R.id.upload_photo, "house.jpg");

        submitted(add, "添加成功");
        // RESULT_OK tells the list to reload its sale tab.
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // The new listing gets id 7 after the seed houses.
        JsonObject h = house(7);
        // The listing is tied to user 1, the logged-in user.
        assertEquals(1, Db.integer(h.get("id_yh_wt"), 0));
        assertEquals("万科城市花园", Db.str(h.get("楼盘")));
        assertEquals(1500000, Db.integer(h.get("售价"), 0));
        assertEquals("3", Db.str(h.get("座栋号")));
        assertEquals("1203", Db.str(h.get("房号")));
        // 总楼层 is not asked on the form, so the saved value comes from the chosen building's data.
        assertEquals(32, Db.integer(h.get("总楼层"), 0));
        // Selected labels are stored as a JSON array of strings.
        assertEquals("[\"近地铁\"]", h.get("特色标签").toString());
        String key = Db.str(h.getAsJsonArray("房源相关文件").get(0));
        assertEquals(photo.length(), uploaded(key).length);

        // back on my listings the sale tab reloads
        shadowOf(list).receiveResult((Intent) started[1], Activity.RESULT_OK, null);
        // After the OK result the sale tab reloads from 3 to 4 rows.
        AppRunner.runUntil(() -> size(rows(list, 0)) == 4);
    }

    /**
     * The rental variant of adding: the estate is typed by hand instead of being searched.
     */
    @Test
    public void addRentalListingWithEstateEnteredByHand() throws Exception {
        Activity list = myListings();
        // The add button of the rent tab, tab 1, opens the form in rental mode.
        tabView(list, 1, R.id.but_add).performClick();
        Activity add = (Activity) start()[0];
        AppRunner.run(500);
        // Rental mode shows the rent row and hides the sale-price row.
        assertEquals(View.VISIBLE, add.findViewById(R.id.lay_zhujia).getVisibility());
        assertEquals(View.GONE, add.findViewById(R.id.lay_soujia).getVisibility());

        tap(add, R.id.lay_loupan);
        Object[] s = start();
        Activity search = (Activity) s[0];
        search.findViewById(R.id.tv_right_text).performClick(); // 手动录入
        Dialog manual = ShadowDialog.getLatestDialog();
        ((EditText) manual.findViewById(R.id.et_loupan)).setText("东湖花园");
        manual.findViewById(R.id.submit).performClick();
        // Filling only the estate name is refused; every field of the manual dialog is required.
        assertEquals("录入数据不能空！", toast());
        ((EditText) manual.findViewById(R.id.ed_zuodong)).setText("5");
        ((EditText) manual.findViewById(R.id.et_danyuan)).setText("2");
        ((EditText) manual.findViewById(R.id.et_louceng)).setText("7");
        ((EditText) manual.findViewById(R.id.et_fanghao)).setText("702");
        manual.findViewById(R.id.submit).performClick();
        // The manual entry ends the search with result code 1 rather than RESULT_OK. The same code
        // is passed on to the form.
        assertEquals(1, shadowOf(search).getResultCode());
        shadowOf(add).receiveResult((Intent) s[1], 1, shadowOf(search).getResultIntent());
        // The typed building, unit and room are combined into the label in the same format as
        // picked ones.
        assertEquals("5栋2单元702号", ((TextView) add.findViewById(R.id.tv_mendong)).getText().toString());

        pick("请选择用途", "住宅");
        pick("请选择装修", "简单装修");
        pick("请选择年代", "2005");
        pick("请选择朝向", "朝南");
        input("请输入租金（元/月）", "2200");
        input("请输入面积（㎡）", "70");
        pick("请选择室数", "2室");
        pick("请选择厅数", "1厅");
        pick("请选择卫数", "1卫");
        pick("请选择阳台数", "0阳台");
        pick("请选择有无电梯", "无电梯"); // the building rows came from the manual entry
        pick("请选择状态", "有效");      // 两证 is not asked for a rental
        pick("请选择钥匙存放门店", "无");
        pick("请选择楼盘类型", "私盘");
        input("请输入业主姓名", "刘女士");
        input("请输入业主电话", "13712345678");
        // "137" is too short, and the form refuses it at submission.
        input("请输入备用电话", "137");
        pick("请选择性别", "女");
        ((TextView) add.findViewById(R.id.edit_remark)).setText("家电齐全，拎包入住");

        submitRefused(add, "业主备用电话格式不正确");
        tap(add, R.id.lay_bakPhone);
        // Clearing the backup phone with an empty input lets the submission pass.
        input("请输入备用电话", "");
        AppRunner.run(300);
        submitted(add, "添加成功");
        JsonObject h = house(7);
        assertEquals("东湖花园", Db.str(h.get("楼盘")));
        // A hand-typed estate is stored with id_lp 0. The default of -1 tells a stored 0 apart
        // from a missing field.
        assertEquals(0, Db.integer(h.get("id_lp"), -1));
        // The 出租 flag marks the listing as a rental.
        assertEquals(1, Db.integer(h.get("出租"), 0));
        assertEquals(2200, Db.integer(h.get("租价"), 0));
        assertEquals("7", Db.str(h.get("楼层")));
        assertEquals("702", Db.str(h.get("房号")));
        assertEquals("私盘", Db.str(h.get("盘")));
    }

    // ------------------------------------------------------------ edit

    @Test
    public void editListingKeepsItsPhotoAndUploadsANewOne() throws Exception {
        // House 1 is given an existing photo key and a fractional area before the detail opens, so
        // the edit screen loads them.
        house(1).add("房源相关文件", JsonParser.parseString("[\"old.jpg\"]"));
        house(1).addProperty("建筑面积", 89.5);
        Activity detail = detail(myListings(), 2, "FY1");
        // The title bar's right area opens the editor.
        tap(detail, R.id.sunrun_title_right_area);
        Activity edit = (Activity) start()[0];
        assertEquals(NewHousing_resourcesEditActivity.class, edit.getClass());
        // The counter reaches 1/12 once the existing photo has loaded into the grid.
        AppRunner.runUntil(() -> "(1/12张)".equals(((TextView) edit.findViewById(R.id.tvImageNumber)).getText().toString()));
        assertEquals("1850000", ((TextView) edit.findViewById(R.id.edit_chushou_price)).getText().toString());
        // The estate cannot be changed when editing.
        assertFalse(edit.findViewById(R.id.lay_loupan).isEnabled());

        tap(edit, R.id.lay_soujia);
        input("请输入售价（元）", "9000");
        // 9000 is below the form's 10000 minimum for a sale price.
        submitRefused(edit, "您填写的房屋售价低于10000，请重新填写");
        tap(edit, R.id.lay_soujia);
        input("请输入售价（元）", "1800000");
        // a new layout keeps the listing's kitchens
        tap(edit, R.id.lay_huxing);
        pick("请选择室数", "2室");
        pick("请选择厅数", "1厅");
        pick("请选择卫数", "1卫");
        pick("请选择阳台数", "0阳台");
        File photo = pickPhoto(edit, R.id.upload_photo, "new.jpg");

        submitted(edit, "修改成功");
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        JsonObject h = house(1);
        assertEquals(1800000, Db.integer(h.get("售价"), 0));
        assertEquals(2, Db.integer(h.get("室数"), 0));
        // 厨房 is not asked in the chain, yet it keeps its stored value of 1.
        assertEquals(1, Db.integer(h.get("厨房"), 0));
        // an area with a fraction is kept when other fields change
        assertEquals(89.5, h.get("建筑面积").getAsDouble(), 0);
        // The photo list keeps the old key first and appends the newly uploaded one second.
        assertEquals(2, h.getAsJsonArray("房源相关文件").size());
        assertEquals("old.jpg", Db.str(h.getAsJsonArray("房源相关文件").get(0)));
        assertEquals(photo.length(), uploaded(Db.str(h.getAsJsonArray("房源相关文件").get(1))).length);
    }
}
