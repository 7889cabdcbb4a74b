package com.obritor.code.common.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * 布局工具
 */
public class LayoutUtil {

    /**
     * Sets the view's layout width and height in px, keeping the other layout parameters.
     */
    public static void setLayout(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view not yet added has no params; plain LayoutParams are made, and the parent converts
        // them when the view is added.
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        } else {
            // The existing object is reused, so margins and other subclass fields stay as they
            // are.
            params.width = width;
            params.height = height;
        }
        // setLayoutParams is needed so the new size triggers a relayout.
        view.setLayoutParams(params);
    }

    /**
     * Enables or disables the view and, for a ViewGroup, every view inside it.
     */
    public static void enableView(View view, boolean enable) {
        view.setEnabled(enable);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Recurses to every depth, not only to direct children.
                enableView(group.getChildAt(i), enable);
            }
        }
    }
}
