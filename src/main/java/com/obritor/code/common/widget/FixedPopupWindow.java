package com.obritor.code.common.widget;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A PopupWindow whose full-height drop-down stays below its anchor. From Android 7.0 a
 * MATCH_PARENT popup shown with showAsDropDown covers the whole screen, anchor included, so the
 * height is cut to the space under the anchor before showing.
 */
public class FixedPopupWindow extends PopupWindow {
    private final boolean fullHeight;

    public FixedPopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
        // Only MATCH_PARENT popups are resized. Fixed and WRAP_CONTENT heights show as given.
        fullHeight = height == ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void showAsDropDown(View anchor) {
        fitBelow(anchor);
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        fitBelow(anchor);
        super.showAsDropDown(anchor, xoff, yoff);
    }

    private void fitBelow(View anchor) {
        if (fullHeight && Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int screenHeight = anchor.getResources().getDisplayMetrics().heightPixels;
            // The height is recomputed on every show. For example, a 1920px screen with the anchor
            // bottom at 400 gives a height of 1520.
            setHeight(screenHeight - rect.bottom);
        }
    }
}
