/*
 * Builds the house-listing dialogs: each method inflates a layout, wraps it with
 * UIUtils.createDialog and returns the dialog to the caller. The input dialogs copy the target
 * TextView's text into an edit box and write the edited text back on submit. The list dialogs
 * attach an adapter; on a tap they mark the item selected, close the dialog and then forward the
 * click to an optional listener. The package-private helpers bindClickListener, setTextById and
 * getTextById look views up by id in the inflated root, so each layout must contain the ids they
 * are given.
 */
package com.obritor.code.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.obritor.code.handhouse.mode.SelItem;
import com.obritor.code.mine.activity.SearchHousing_resourcesActivity;
import com.obritor.code.mine.mode.HousesSearchBean;
import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.adapter.SelectableAdapter;
import com.brirevel.sunrunframwork.uiutils.UIUtils;
import com.brirevel.sunrunframwork.utils.EmptyDeal;

import java.util.List;

/**
 * 房源相关对话框
 */
public class FangYuanDialog {
    /**
     * 输入框
     *
     * @param textView
     * @param title
     * @param hint
     * @param inputType
     * @return
     */
    public static Dialog showContentInputDialog(final TextView textView, CharSequence title, CharSequence hint, int inputType) {
        // The target view supplies the context for inflating the layout and creating the dialog.
        final View dialogView = View.inflate(textView.getContext(), R.layout.dialog_content_input, null);
        final Dialog dialog = UIUtils.createDialog(textView.getContext(), dialogView, true);
        // The title is set through the support library's title id, so the layout's title TextView
        // must use that id.
        setTextById(dialogView, android.support.v4.R.id.title, title);

        if (textView != null) {
            // Pre-fills the edit box with the current text, so submitting without changes keeps
            // the value.
            setTextById(dialogView, R.id.tv_content, textView.getText().toString());
        }
        final EditText tvContent = (EditText) dialogView.findViewById(R.id.tv_content);
        tvContent.setHint(hint);
        // Passing -1 keeps the input type declared in the layout.
        if (inputType != -1) {
            tvContent.setInputType(inputType);
        }
        //确定事件
        bindClickListener(dialogView, R.id.submit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EmptyDeal.empty(tvContent)) {

                }
                // The edit box text is copied back as it is, empty text included, and the dialog
                // is cancelled rather than dismissed.
                textView.setText(getTextById(dialogView, R.id.tv_content));
                dialog.cancel();
            }
        });
        //取消事件
        bindClickListener(dialogView, R.id.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog and leaves textView untouched.
                dialog.cancel();
            }
        });

        return dialog;
    }

    /**
     * 输入框 - 价格框
     *
     * @param textView
     * @param title
     * @param hint
     * @param inputType
     * @return
     */
    public static Dialog showPriceContentInputDialog(final TextView textView, CharSequence title, CharSequence hint, int inputType) {
        // Same flow as showContentInputDialog; only the submit handler differs.
        final View dialogView = View.inflate(textView.getContext(), R.layout.dialog_content_input, null);
        final Dialog dialog = UIUtils.createDialog(textView.getContext(), dialogView, true);
        setTextById(dialogView, android.support.v4.R.id.title, title);

        if (textView != null) {
            setTextById(dialogView, R.id.tv_content, textView.getText().toString());
        }
        final EditText tvContent = (EditText) dialogView.findViewById(R.id.tv_content);
        tvContent.setHint(hint);
        if (inputType != -1) {
            tvContent.setInputType(inputType);
        }
        //确定事件
        bindClickListener(dialogView, R.id.submit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A whole number below 10000, such as "5000", shows a toast reminding that the
                // unit is yuan. Text that is not a number throws, is logged and skipped. In both
                // cases the text is still written back and the dialog closed.
                if (!EmptyDeal.empty(tvContent)) {
                    try {

                        int i = Integer.valueOf(tvContent.getText().toString()
                                .trim()).intValue();
                        if (i < 10000) {
                            UIUtils.shortM("请注意单位为元");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                textView.setText(getTextById(dialogView, R.id.tv_content));
                dialog.cancel();
            }
        });
        //取消事件
        bindClickListener(dialogView, R.id.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        return dialog;
    }

    /**
     * 列表选择框
     *
     * @param textView
     * @param title
     * @param adapter
     * @param onItemClickListener
     * @return
     */
    public static Dialog showListDialog(final TextView textView, CharSequence title, final SelectableAdapter<SelItem> adapter, final AdapterView.OnItemClickListener onItemClickListener) {
        // Binds the list to the caller's adapter and keeps textView in step with the choice.
        final View dialogView = View.inflate(textView.getContext(), R.layout.dialog_list_content, null);
        final Dialog dialog = UIUtils.createDialog(textView.getContext(), dialogView, true);
        ListView listView = (ListView) dialogView.findViewById(R.id.dialog_list);
        listView.setAdapter(adapter);

        // selOldVal selects the item whose title equals the current text and returns the adapter's
        // selected position, which the list then scrolls to.
        int selPosition = selOldVal(adapter, textView.getText().toString());

        listView.setSelection(selPosition);
        //添加事件监听器
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The item is selected and its title written to textView before the dialog closes.
                // The external listener runs last, so it sees the updated selection and text.
                adapter.select(position);
                SelItem item = (SelItem) adapter.getItem(position);
                textView.setText(item.getTitle());
                dialog.cancel();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(parent, view, position, id);
                }

            }
        });

        setTextById(dialogView, android.support.v4.R.id.title, title);

        return dialog;
    }

    /**
     * 列表选择框
     *
     * @param mContext
     * @param title
     * @param adapter
     * @param onItemClickListener
     * @return
     */
    public static Dialog showListDialog(final Context mContext, CharSequence title, final SelectableAdapter adapter, final AdapterView.OnItemClickListener onItemClickListener) {
        // Unlike the TextView variant, nothing is pre-selected or written back; the caller reads
        // the choice from the adapter's selection or from the forwarded listener.
        final View dialogView = View.inflate(mContext, R.layout.dialog_list_content, null);
        final Dialog dialog = UIUtils.createDialog(mContext, dialogView, true);
        ListView listView = (ListView) dialogView.findViewById(R.id.dialog_list);
        listView.setAdapter(adapter);

        //添加事件监听器
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                adapter.select(position);

                dialog.cancel();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(parent, view, position, id);
                }

            }
        });

        setTextById(dialogView, android.support.v4.R.id.title, title);

        return dialog;
    }

    /**
     * @param mContext
     * @param title
     * @param bean                搜索的关键词
     * @param adapter
     * @param onItemClickListener
     * @return
     */
    public static Dialog showListDialog(final Context mContext, CharSequence title, final HousesSearchBean bean, final SelectableAdapter adapter, final AdapterView.OnItemClickListener onItemClickListener) {
        final View dialogView = View.inflate(mContext, R.layout.dialog_list_content, null);
        final Dialog dialog = UIUtils.createDialog(mContext, dialogView, true);

        // The manual-edit entry is made visible only in this variant. Tapping it opens
        // SearchHousing_resourcesActivity with bean under "house_search_bean" and request code 20,
        // and leaves the dialog open. mContext must be an Activity or the cast throws.
        TextView tv = (TextView) dialog.findViewById(R.id.tv_manual_edit);
        tv.setVisibility(View.VISIBLE);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SearchHousing_resourcesActivity.class);
                intent.putExtra("house_search_bean", bean);
                ((Activity) mContext).startActivityForResult(intent, 20);
            }
        });
        ListView listView = (ListView) dialogView.findViewById(R.id.dialog_list);
        listView.setAdapter(adapter);

        //添加事件监听器
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                adapter.select(position);

                dialog.cancel();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(parent, view, position, id);
                }

            }
        });

        setTextById(dialogView, android.support.v4.R.id.title, title);

        return dialog;
    }

    /**
     * 出售 和 出租的选择
     *
     * @param that
     * @param targetId
     * @param houseTypeStr {"出售", "出租"}
     * @return
     */
    public static Dialog showListDialog(final Activity that, final int targetId, String[] houseTypeStr) {
        // Lists the given strings with a plain ArrayAdapter and draws a 1-pixel divider from the
        // limit_line1 colour.
        final View dialogView = View.inflate(that, R.layout.dialog_list_content, null);
        final Dialog dialog = UIUtils.createDialog(that, dialogView, true);
        ListView listView = (ListView) dialogView.findViewById(R.id.dialog_list);
        ArrayAdapter adapter = new ArrayAdapter<String>(that, android.R.layout.simple_list_item_1, houseTypeStr);

        listView.setDivider(that.getResources().getDrawable(R.color.limit_line1));
        listView.setDividerHeight(1);
        listView.setAdapter(adapter);

        //添加事件监听器
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog closes first for any position. Only positions 0 and 1 act, passing
                // "出售" or "出租" to StartIntent whatever the shown strings say, so houseTypeStr must
                // be in that order.
                dialog.cancel();
                switch (position) {
                    case 0:
                        //出售
                        StartIntent.startSearchHousingActivity(that, null, "出售", targetId);
                        break;
                    case 1:
                        //出租
                        StartIntent.startSearchHousingActivity(that, null, "出租", targetId);
                        break;
                    default:
                        break;
                }
            }
        });


        return dialog;
    }

    /**
     * 找到相同的选择项
     *
     * @param selectableAdapter
     * @param selName
     * @return
     */
    public static int selOldVal(final SelectableAdapter<SelItem> selectableAdapter, String selName) {
        // Only the first matching title is selected. If none matches, the adapter's existing
        // selection position is returned unchanged.
        List<SelItem> selItems = selectableAdapter.getData();

        for (int i = 0; i < selItems.size(); i++) {
            if (String.valueOf(selItems.get(i).getTitle()).equals(selName)) {
                selectableAdapter.select(i);
                break;
            }
        }
        return selectableAdapter.getSelectPosition();
    }

    /**
     * Throws NullPointerException if the id is not found under rootView.
     */
    static void bindClickListener(View rootView, int redId, View.OnClickListener onClickListener) {
        View view = rootView.findViewById(redId);
        view.setOnClickListener(onClickListener);
    }

    /**
     * The found view must be a TextView or the cast throws.
     */
    static void setTextById(View rootView, int redId, CharSequence text) {
        TextView titleView = (TextView) rootView.findViewById(redId);
        titleView.setText(text);
    }

    /**
     * Returns the view's text as a plain String, dropping any spans.
     */
    static String getTextById(View rootView, int redId) {
        TextView titleView = (TextView) rootView.findViewById(redId);
        return titleView.getText().toString();
    }
}
