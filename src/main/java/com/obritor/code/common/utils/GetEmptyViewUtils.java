package com.obritor.code.common.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.weight.pulltorefresh.PullToRefreshListView;

/**
 * 空数据提示: the "no data" view (icon iv_empty and text tv_empty_text) for lists and layouts.
 * An icon of 0 keeps the icon the layout already shows.
 */
public class GetEmptyViewUtils {

    /**
     * A new empty view (layout appa_empty_view) with the icon and text.
     */
    public static View GetEmptyView(Context context, int iconRes, String text) {
        View emptyView = View.inflate(context, R.layout.appa_empty_view, null);
        setIconAndText(emptyView, iconRes, text);
        return emptyView;
    }

    /**
     * Gives the list its empty view (made on the first call and kept on the list) with the icon
     * and text. With show true the view appears whenever the list has no rows; with show false it
     * is hidden.
     */
    public static void bindEmptyView(PullToRefreshListView list, int iconRes, String text, boolean show) {
        // The view is kept in the list's tag under the id appa_empty_view, so repeated calls reuse
        // one view instead of making another.
        View emptyView = (View) list.getTag(R.id.appa_empty_view);
        if (emptyView == null) {
            // A new view gets the icon and text when it is made; a kept one is updated below.
            emptyView = GetEmptyView(list.getContext(), iconRes, text);
            list.setTag(R.id.appa_empty_view, emptyView);
        } else {
            setIconAndText(emptyView, iconRes, text);
        }
        if (show) {
            list.setEmptyView(emptyView);
        } else {
            // Both steps are needed: the inner ListView loses its empty view, and our view is
            // hidden.
            list.getRefreshableView().setEmptyView(null);
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Fills an empty layout already on screen (e.g. lay_empty) and shows or hides it.
     */
    public static void switchEmptyView(View layEmpty, int iconRes, String text, boolean show) {
        setIconAndText(layEmpty, iconRes, text);
        layEmpty.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private static void setIconAndText(View emptyView, int iconRes, String text) {
        ImageView ivEmpty = (ImageView) emptyView.findViewById(R.id.iv_empty);
        TextView tvEmpty = (TextView) emptyView.findViewById(R.id.tv_empty_text);
        // Views the layout lacks are skipped, so layouts without an icon or text still work.
        if (ivEmpty != null && iconRes != 0) {
            ivEmpty.setImageResource(iconRes);
        }
        if (tvEmpty != null) {
            // A null text shows as empty.
            tvEmpty.setText(text);
        }
    }
}
