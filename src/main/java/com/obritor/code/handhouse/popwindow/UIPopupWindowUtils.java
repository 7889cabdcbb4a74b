/*
 * Static helpers that build and show drop-down popup windows under an anchor view and report the
 * user's choice through listener interfaces. Most helpers build a fresh window on each call and
 * return or discard it, while showFilterCarPopupWindow and showListPopwindow2 cache a window in a
 * static field and on the anchor's tag so a later call can show the same window again with its
 * state. Results go back either as an (item, position) pair through OnSelectListener or as an
 * untyped Object through OnSelectCallback, whose runtime type depends on which helper and which
 * control produced it. All helpers must run on the UI thread, because they inflate views and show
 * windows.
 */
package com.obritor.code.handhouse.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obritor.code.common.adapter.ExpTestAdapter;
import com.obritor.code.common.adapter.PopListAdapter;
import com.obritor.code.common.adapter.Pop_Adapter1;
import com.obritor.code.common.adapter.Pop_Adapter3;
import com.obritor.code.common.adapter.Pop_Adapter4;
import com.obritor.code.common.mode.ExpGroupListEntity;
import com.obritor.code.common.mode.MoneyBean;
import com.obritor.code.common.mode.Query;
import com.obritor.code.common.mode.SelectBean;
import com.obritor.code.common.widget.FixedPopupWindow;
import com.obritor.code.handhouse.customview.DataProvider;
import com.obritor.code.handhouse.customview.MyLinearLayout;
import com.obritor.code.handhouse.customview.ValuePicker;
import com.obritor.code.handhouse.mode.SelItem;
import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.adapter.Pop_Adapter;
import com.brirevel.sunrunframwork.uiutils.UIUtils;
import com.brirevel.sunrunframwork.utils.EmptyDeal;

import java.util.ArrayList;
import java.util.List;

public class UIPopupWindowUtils {
    /**
     * Window shared by every showListPopwindow2 call; each TextView also keeps its own window as
     * its tag, and this field is repointed to that tag before the window is shown again.
     */
    private static PopupWindow popupWindow;

    /**
     * Used by showStringListPopupWindow to hand back the chosen string together with its index in
     * the list.
     */
    public interface OnSelectListener {
        void selectCallBack(String value, int position);
    }

    /**
     * Appends the title of each child whose isSelect flag is set to the query, in list order. An
     * exception from one add is printed and skipped, so the remaining selected titles are still
     * added. An empty list adds nothing.
     */
    static void addContent(List<SelItem> childs, Query query) {
        for (int j = 0; j < childs.size(); j++) {
            SelItem child = childs.get(j);
            if (child.isSelect) {
                try {
                    query.add(child.getTitle());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * This holds the filter window of the last call; each anchor keeps its own as its tag, so it
     * can be reshown with its state intact.
     */
    static PopupWindow filterCarPopupWindow;

    public static void showFilterCarPopupWindow(Context mContext, final View fromView, final List<SelItem> datas, String lowArea, String highArea, final OnSelectCallback onSelectListener, PopupWindow.OnDismissListener dismissListener) {
        // The cached window is kept only while fromView carries a tag. The confirm button sets
        // that tag to the window, so an untagged view means nothing was confirmed yet, and any
        // earlier window is dismissed and dropped before a fresh one is built.
        if (fromView.getTag() == null) {
            if (filterCarPopupWindow != null) {
                filterCarPopupWindow.dismiss();
                filterCarPopupWindow = null;
            }
        } else {
            filterCarPopupWindow = (PopupWindow) fromView.getTag();
        }
        if (filterCarPopupWindow == null) {
            MyLinearLayout linearLayout = new MyLinearLayout(mContext);
            // With a root and attachToRoot set to true, inflate returns the root, so rootView is
            // the MyLinearLayout itself and the later findViewById calls search its inflated
            // children.
            View rootView = LayoutInflater.from(mContext).inflate(R.layout.activity_test_exp_view, linearLayout, true);
            Button btnToOrder = (Button) rootView.findViewById(R.id.btn_to_order);
            Button button = (Button) rootView.findViewById(R.id.btn_to_back);

            ExpandableListView expandableListView = rootView.findViewById(R.id.elv_test_view);
            // The context is cast to Activity, so calling this from any other Context type throws
            // ClassCastException.
            final ExpTestAdapter expTestAdapter = new ExpTestAdapter((Activity) mContext, lowArea, highArea);
            ExpTestAdapter.openAllChild(expandableListView);
            ExpTestAdapter.setGroupOpenAndNotClick(expandableListView);
            expandableListView.setGroupIndicator(null);
            if (datas != null) {
                expTestAdapter.setListData(datas);
            }

            expandableListView.setAdapter(expTestAdapter);
            ExpTestAdapter.openAllChild(expandableListView);
            // A focusable window that fills the parent in both directions; it is stored in the
            // cache before it is shown so that the tag-based reuse finds it.
            final PopupWindow popupWindow = new FixedPopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            filterCarPopupWindow = popupWindow;
            popupWindow.setContentView(rootView);
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            popupWindow.setOutsideTouchable(true);
            ColorDrawable dw = new ColorDrawable(88000000);
            popupWindow.setBackgroundDrawable(dw);
            // The window is shown before the button and dismiss listeners are attached; both are
            // set before the user can interact, on the same UI thread turn.
            popupWindow.showAsDropDown(fromView);
            btnToOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Setting the tag marks the selection as confirmed, so the next call from this
                    // view reuses this window instead of rebuilding it.
                    fromView.setTag(popupWindow);
                    expTestAdapter.notifyDataSetChanged();
                    Query statusQuery = null;
                    Query useQuery = null;
                    Query lablesQuery = null;
                    Query areaQuery = null;
                    Query areaQuery2 = null;
                    Query certificateQuery = null;
                    Query elevatorQuery = null;

                    // The loop guard also covers a null datas list, in which case every entry of
                    // the result array stays null.
                    List<SelItem> params = new ArrayList<>();
                    // Each group is matched only by its exact title. A group whose title matches
                    // none of the literals below is ignored, and a later group with the same title
                    // replaces the query built from the earlier one.
                    for (int i = 0; datas != null && i < datas.size(); i++) {
                        SelItem groupItem = datas.get(i);
                        List<SelItem> childs = groupItem.get_childs();
                        if ("房源状态".equals(groupItem.getTitle())) {
                            statusQuery = Query.SelQuery(groupItem.getTitle());
                            addContent(childs, statusQuery);
                        }
                        if ("房屋用途".equals(groupItem.getTitle())) {
                            useQuery = Query.SelQuery(groupItem.getTitle());
                            addContent(childs, useQuery);
                        }
                        if ("特色标签".equals(groupItem.getTitle())) {
                            // This group alone builds an IncludeQuery instead of a SelQuery, while
                            // its selected child titles are added the same way.
                            lablesQuery = Query.IncludeQuery(groupItem.getTitle());
                            addContent(childs, lablesQuery);
                        }
                        if ("建筑面积".equals(groupItem.getTitle())) {
                            // The typed range in extra takes priority over the checked children,
                            // and extra must be non-null with at least two entries for this group.
                            // For example, extra = {"", "120"} gives GtQuery(title, "120"), extra
                            // = {"50", ""} gives LtQuery(title, "50"), and both filled gives
                            // BetweenQuery with the whole array.
                            if (!EmptyDeal.empty(groupItem.extra[0]) && !EmptyDeal.empty(groupItem.extra[1])) {
                                areaQuery = Query.BetweenQuery(groupItem.getTitle(), groupItem.extra);
                            } else if (!EmptyDeal.empty(groupItem.extra[1])) {
                                areaQuery = Query.GtQuery(groupItem.getTitle(), groupItem.extra[1]);
                            } else if (!EmptyDeal.empty(groupItem.extra[0])) {
                                areaQuery = Query.LtQuery(groupItem.getTitle(), groupItem.extra[0]);
                            } else {
                                // Only when both range entries are empty are the checked children
                                // used, and they go into a separate slot, areaQuery2, so at most
                                // one of areaQuery and areaQuery2 is set per matching group.
                                areaQuery2 = Query.SelQuery(groupItem.getTitle());
                                addContent(childs, areaQuery2);
                            }
                        }
                        if ("两证情况".equals(groupItem.getTitle())) {
                            certificateQuery = Query.SelQuery(groupItem.getTitle());
                            addContent(childs, certificateQuery);
                        }
                        if ("电梯".equals(groupItem.getTitle())) {
                            elevatorQuery = Query.SelQuery(groupItem.getTitle());
                            addContent(childs, elevatorQuery);
                        }
                    }
                    // The array always has seven slots in this fixed order, with null for any
                    // group that was absent, so the receiver must read the slots by position and
                    // skip the nulls. The callback runs before the window is dismissed.
                    onSelectListener.selectCallBack(new Query[]{statusQuery, useQuery, lablesQuery, areaQuery, areaQuery2, certificateQuery, elevatorQuery});
                    popupWindow.dismiss();
                }
            });
            // Set only when the window is first built. A reused window keeps the dismiss listener
            // from its first call and ignores the one passed later, and likewise ignores the new
            // datas, lowArea and highArea.
            popupWindow.setOnDismissListener(dismissListener);
        } else {
            // Reuse path: the cached window is shown again under the anchor without rebuilding the
            // adapter, so the earlier checked state stays visible.
            filterCarPopupWindow.showAsDropDown(fromView);
        }
    }

    /**
     * The value's type depends on the caller: a Query[] from the filter window, an Object[] of two
     * strings or a SelectBean from the range lists, or the picker's value from showListPopwindow2.
     */
    public interface OnSelectCallback {
        void selectCallBack(Object value);
    }

    /**
     * Builds a plain string list window and returns it so the caller can dismiss it. The item
     * listener receives the list's own click arguments, so mapping the position back to data is
     * left to the caller.
     */
    public static PopList showListPopwindow(Context mContext, List<String> data, View fromView, AdapterView.OnItemClickListener listener) {
        PopList filterList = new PopList(PopList.inflate(mContext, R.layout.lay_list));
        Pop_Adapter filterAdapter = new Pop_Adapter<>(mContext, data);
        filterList.setAdapter(filterAdapter);
        filterList.showAsDropDown(fromView);
        filterList.setOnItemClickListener(listener);
        return filterList;
    }

    public static PopList1 showListPopwindow1(Context mContext, List<? extends SelectBean> data, View fromView, AdapterView.OnItemClickListener listener) {
        PopList1 filterList = new PopList1(PopList1.inflate(mContext, R.layout.lay_list));
        Pop_Adapter1 filterAdapter = new Pop_Adapter1(mContext, data);
        filterList.setAdapter(filterAdapter);
        filterList.showAsDropDown(fromView);
        filterList.setOnItemClickListener(listener);
        return filterList;
    }


    /**
     * Area-range variant of the list with a bottom bar: the user either taps a preset row or types
     * a minimum and maximum and confirms.
     */
    public static PopList2 showMianjiListPopwindow(Context mContext, final List<? extends SelectBean> data, View fromView, final OnSelectCallback listener, boolean havebottm) {
        final View rootView = PopList2.inflate(mContext, R.layout.lay_listhavebottom);
        final PopList2 filterList = new PopList2(rootView);
        // A click on the root view itself, the area outside the list and the bar, closes the
        // window.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterList.dismiss();
            }
        });
        Pop_Adapter1 filterAdapter = new Pop_Adapter1(mContext, data);
        filterList.setAdapter(filterAdapter);
        EditText minprice = (EditText) rootView.findViewById(R.id.minprice);
        EditText maxprice = (EditText) rootView.findViewById(R.id.maxprice);
        minprice.setHint("最低面积");
        maxprice.setHint("最高面积");
        rootView.findViewById(R.id.btn_to_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    EditText min = (EditText) rootView.findViewById(R.id.minprice);
                    EditText max = (EditText) rootView.findViewById(R.id.maxprice);
                    // Both fields must count as empty for the message to appear; if either holds
                    // text, both raw strings are sent, so one side may be an empty string, for
                    // example {"", "200"}.
                    if (EmptyDeal.empty(min) && EmptyDeal.empty(max)) {
                        UIUtils.shortM("请输入面积");
                    } else {
                        // Unlike the price variants below, this one calls the listener first and
                        // dismisses afterwards.
                        listener.selectCallBack(new Object[]{min.getText().toString(), max.getText().toString()});
                        filterList.dismiss();
                    }
                }
            }
        });
        filterList.showAsDropDown(fromView);
        filterList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    // Picking a preset row clears the typed range first, so a later confirm does
                    // not resend stale text alongside the preset that was sent here. The window
                    // stays open after a row is picked.
                    clearEdit(rootView);
                    listener.selectCallBack(data.get(position));
                }
            }
        });
        return filterList;
    }


    /**
     * Same flow as showListPopwindow1 but wrapped in PopList5.
     */
    public static PopList5 showListPopwindow5(Context mContext, List<? extends SelectBean> data, View fromView, AdapterView.OnItemClickListener listener) {
        PopList5 filterList = new PopList5(PopList5.inflate(mContext, R.layout.lay_list));
        Pop_Adapter1 filterAdapter = new Pop_Adapter1(mContext, data);
        filterList.setAdapter(filterAdapter);
        filterList.showAsDropDown(fromView);
        filterList.setOnItemClickListener(listener);
        return filterList;
    }

    /**
     * Price-range variant that pre-fills the two fields with the previous bounds; an empty minStr
     * or maxStr leaves that field's hint in place.
     */
    public static PopList2 showListPopwindow1(Context mContext, final List<? extends SelectBean> data, String minStr, String maxStr, View fromView, final OnSelectCallback listener, boolean havebottm) {
        final View rootView = PopList2.inflate(mContext, R.layout.lay_listhavebottom);
        final PopList2 filterList = new PopList2(rootView);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterList.dismiss();
            }
        });
        Pop_Adapter1 filterAdapter = new Pop_Adapter1(mContext, data);
        filterList.setAdapter(filterAdapter);
        EditText et_min = (EditText) rootView.findViewById(R.id.minprice);
        EditText et_max = (EditText) rootView.findViewById(R.id.maxprice);
        if (!EmptyDeal.empty(minStr)) {
            et_min.setText(minStr);
        }
        if (!EmptyDeal.empty(maxStr)) {
            et_max.setText(maxStr);
        }
        rootView.findViewById(R.id.btn_to_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    EditText min = (EditText) rootView.findViewById(R.id.minprice);
                    EditText max = (EditText) rootView.findViewById(R.id.maxprice);

                    // Same both-empty check as the area window; otherwise the window is dismissed
                    // first and then the two strings are sent as an Object[].
                    if (EmptyDeal.empty(min) && EmptyDeal.empty(max)) {
                        UIUtils.shortM("请输入价格");
                    } else {
                        filterList.dismiss();
                        listener.selectCallBack(new Object[]{min.getText().toString(), max.getText().toString()});
                    }
                }
            }
        });
        filterList.showAsDropDown(fromView);
        // A row pick clears both fields and sends the SelectBean itself, so the receiver tells a
        // row pick from a typed range by the value's runtime type.
        filterList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    clearEdit(rootView);
                    listener.selectCallBack(data.get(position));
                }
            }
        });
        return filterList;
    }

    /**
     * Same as the pre-filling overload but opens with empty range fields.
     */
    public static PopList2 showListPopwindow1(Context mContext, final List<? extends SelectBean> data, View fromView, final OnSelectCallback listener, boolean havebottm) {
        final View rootView = PopList2.inflate(mContext, R.layout.lay_listhavebottom);
        final PopList2 filterList = new PopList2(rootView);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterList.dismiss();
            }
        });
        Pop_Adapter1 filterAdapter = new Pop_Adapter1(mContext, data);
        filterList.setAdapter(filterAdapter);
        rootView.findViewById(R.id.btn_to_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    EditText min = (EditText) rootView.findViewById(R.id.minprice);
                    EditText max = (EditText) rootView.findViewById(R.id.maxprice);

                    if (EmptyDeal.empty(min) && EmptyDeal.empty(max)) {
                        UIUtils.shortM("请输入价格");
                    } else {
                        filterList.dismiss();
                        listener.selectCallBack(new Object[]{min.getText().toString(), max.getText().toString()});
                    }
                }
            }
        });
        filterList.showAsDropDown(fromView);
        filterList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    clearEdit(rootView);
                    listener.selectCallBack(data.get(position));
                }
            }
        });
        return filterList;
    }

    /**
     * Relies on rootView containing both the minprice and maxprice views, as the
     * lay_listhavebottom layout used by the callers does.
     */
    static void clearEdit(View rootView) {
        EditText min = (EditText) rootView.findViewById(R.id.minprice);
        EditText max = (EditText) rootView.findViewById(R.id.maxprice);
        min.setText("");
        max.setText("");
    }

    /**
     * Picker window tied to a TextView: the TextView both shows the chosen value and keeps the
     * window as its tag, so later calls reuse the same picker and its positions. While the window
     * is open the text turns red with an up arrow, and dismissing it restores the other color and
     * a down arrow.
     */
    public static void showListPopwindow2(final Context mContext, View parent, final TextView endtex, DataProvider dataProvider, final OnSelectCallback callback) {
        // An untagged TextView has no picker yet, so any window still held in the shared field is
        // dismissed and dropped before a new one is built for this view.
        if (endtex.getTag() == null) {
            if (popupWindow != null) {
                popupWindow.dismiss();
                popupWindow = null;
            }
        } else {
            popupWindow = (PopupWindow) endtex.getTag();
        }

        if (popupWindow == null) {

            View view = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ui_vp_mock, null);
            final ValuePicker vpTest = (ValuePicker) view.findViewById(R.id.vpTest);
            vpTest.setDataProvider(dataProvider);
            vpTest.initialize();
            // The picker starts with the left value at position 0.
            vpTest.setLeftValue(0);
            vpTest.setLeftOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Object value = vpTest.getLeftVaue();
                    String leftVal = String.valueOf(value);
                    // The left control reports and closes only while the left wheel is at position
                    // 0; at any other position the click does nothing.
                    if (vpTest.getmPosLeft() == 0) {
                        if (callback != null) {
                            callback.selectCallBack(value);
                        }
                        popupWindow.dismiss();
                        endtex.setText(leftVal);
                    }
                }
            });
            vpTest.setButtonOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Object value = vpTest.getRightValue();
                    String rightValue = String.valueOf(value);
                    if (rightValue != null) {
                        // Right position 0 falls back to the left value, so both the callback and
                        // the TextView get the left value instead of the right one.
                        if (vpTest.getmPosRight() == 0) {
                            rightValue = String.valueOf(vpTest.getLeftVaue());
                            value = vpTest.getLeftVaue();
                        }
                        if (callback != null) {
                            callback.selectCallBack(value);
                        }
                        popupWindow.dismiss();
                        endtex.setText(rightValue);
                    }
                }
            });

            popupWindow = new FixedPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    endtex.setTextColor(mContext.getResources().getColor(R.color.text2));
                    Drawable ic_jiantou_red = mContext.getResources().getDrawable(R.drawable.ic_down);
                    ic_jiantou_red.setBounds(0, 0, ic_jiantou_red.getMinimumWidth(), ic_jiantou_red.getMinimumHeight());
                    endtex.setCompoundDrawables(null, null, ic_jiantou_red, null);
                }
            });
            // Unlike the filter window, this tag is set as soon as the window is built, so every
            // later call with this TextView reuses it.
            endtex.setTag(popupWindow);
        }
        // These steps run on both the new and the reused path, so the open-state styling and the
        // background are applied on each show.
        endtex.setTextColor(mContext.getResources().getColor(R.color.color_btn_red));
        Drawable ic_jiantou_redm = mContext.getResources().getDrawable(R.drawable.ic_up);
        ic_jiantou_redm.setBounds(0, 0, ic_jiantou_redm.getMinimumWidth(), ic_jiantou_redm.getMinimumHeight());
        endtex.setCompoundDrawables(null, null, ic_jiantou_redm, null);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        Drawable drawable = new ColorDrawable(mContext.getResources().getColor(R.color.black_lucency_33));
        popupWindow.setBackgroundDrawable(drawable);
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        popupWindow.showAsDropDown(parent);
    }


    /**
     * Same as the three-argument showListPopwindow1 but also forwards a dismiss listener, which is
     * set after the window is shown.
     */
    public static PopList1 showListPopwindow1(Context mContext, List<? extends SelectBean> data, View fromView, AdapterView.OnItemClickListener listener, PopupWindow.OnDismissListener onDismissListener) {
        PopList1 filterList = new PopList1(PopList1.inflate(mContext, R.layout.lay_list));
        Pop_Adapter1 filterAdapter = new Pop_Adapter1(mContext, data);
        filterList.setAdapter(filterAdapter);
        filterList.showAsDropDown(fromView);
        filterList.setOnItemClickListener(listener);
        filterList.setOnDismissListener(onDismissListener);
        return filterList;
    }


    /**
     * Money list variant; the window is not returned, so the caller can close it only through user
     * action.
     */
    public static void showListPopwindow3(Context mContext, List<MoneyBean> data, View fromView, AdapterView.OnItemClickListener listener) {
        PopList3 filterList = new PopList3(PopList3.inflate(mContext, R.layout.lay_list));
        Pop_Adapter3 filterAdapter = new Pop_Adapter3(mContext, data);
        filterList.setAdapter(filterAdapter);
        filterList.showAsDropDown(fromView);
        filterList.setOnItemClickListener(listener);
    }


    /**
     * Shows the items in a grid layout instead of a list, using Pop_Adapter4.
     */
    public static PopList4 showListPopwindow4(Context mContext, List<? extends SelectBean> list, View fromView, AdapterView.OnItemClickListener listener) {
        PopList4 filterList = new PopList4(PopList4.inflate(mContext, R.layout.lay_gride));
        Pop_Adapter4 filterAdapter = new Pop_Adapter4(mContext, list);
        filterList.setAdapter(filterAdapter);
        filterList.showAsDropDown(fromView);
        filterList.setOnItemClickListener(listener);
        return filterList;
    }

    /**
     * A negative selectIndex leaves no row highlighted; any index of zero or more is passed to the
     * adapter to mark that row.
     */
    public static void showStringListPopupWindow(final Context mContext, final List<String> data, int selectIndex, View fromView, final OnSelectListener listener, PopupWindow.OnDismissListener dismissListener) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.lay_list, null);
        ListView listView = (ListView) rootView.findViewById(R.id.list);
        PopListAdapter popListAdapter = new PopListAdapter(mContext, data);
        listView.setAdapter(popListAdapter);
        if (selectIndex >= 0) popListAdapter.setSelectIndex(selectIndex);
        // A local window that hides the shared static field; each call builds a new one and
        // nothing is cached.
        final PopupWindow popupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setOutsideTouchable(true);
        // Giving the window a background is what lets PopupWindow handle outside touches on older
        // platform versions together with setOutsideTouchable.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(fromView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int position, long arg3) {
                // The window is dismissed before the listener runs, so the dismiss listener fires
                // ahead of selectCallBack.
                popupWindow.dismiss();
                listener.selectCallBack(data.get(position), position);
            }
        });
        // The out view closes the window without reporting any selection.
        rootView.findViewById(R.id.out).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(dismissListener);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public static void backgroundAlpha(Context mContext,float bgAlpha) {
        // Has no effect when the context is not an Activity. The value is the alpha of the whole
        // activity window, for example 0.5f for half transparency and 1f to restore it.
        if (mContext instanceof Activity) {
            Activity context = (Activity) mContext;
            WindowManager.LayoutParams lp = context.getWindow().getAttributes();
            lp.alpha = bgAlpha; //0.0-1.0
            // FLAG_DIM_BEHIND is added but never cleared here, so it remains set on the window
            // after the alpha is restored.
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            context.getWindow().setAttributes(lp);
        }
    }

    /**
     * Instance method, so it needs a UIPopupWindowUtils object; a null window is ignored.
     */
    public void dismissPopupWindow(PopupWindow popupWindow) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

    }

    /**
     * Builds sample expandable-list data: 6 groups titled "GroupTitle 0" to "GroupTitle 5", each
     * with 8 children titled "childTitle 0" to "childTitle 7", for 48 children in all.
     */
    public static ArrayList<ExpGroupListEntity> getExpData() {
        ArrayList<ExpGroupListEntity> arrayListDatas = new ArrayList<ExpGroupListEntity>();
        for (int i = 0; i < 6; i++) {
            ExpGroupListEntity groupDatas = new ExpGroupListEntity();
            ArrayList<ExpGroupListEntity.childEntity> childListDatas = new ArrayList<ExpGroupListEntity.childEntity>();
            for (int j = 0; j < 8; j++) {
                ExpGroupListEntity.childEntity childData = new ExpGroupListEntity.childEntity();
                childData.setChildTitle("childTitle " + j);
                childListDatas.add(childData);
            }
            groupDatas.setGroupTitle("GroupTitle " + i);
            groupDatas.setChildEntityList(childListDatas);
            arrayListDatas.add(groupDatas);
        }
        return arrayListDatas;
    }
}
