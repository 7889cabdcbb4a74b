/*
 * Puts compound drawables on a TextView, either on all four sides from resource ids or on one
 * chosen side from a single drawable.
 */
package com.brirevel.sunrunframwork.uiutils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

/**
 * 文字控件的图标设置
 */
public class TextColorUtils {
    /**
     * The side codes that setTextDrawables accepts.
     */
    public static final int DRAW_LEFT = 1;
    public static final int DRAW_TOP = 2;
    public static final int DRAW_RIGHT = 3;
    public static final int DRAW_BOTTOM = 4;

    /**
     * 按资源id设置四周图标, -1(或0)表示该位置没有图标
     */
    public static void setCompoundDrawables(TextView textView, int leftRes, int topRes, int rightRes, int bottomRes) {
        // Any id at or below 0 becomes 0, which this TextView call treats as no drawable; for
        // example (icon, -1, 0, -1) sets only the left side.
        textView.setCompoundDrawablesWithIntrinsicBounds(
                leftRes > 0 ? leftRes : 0,
                topRes > 0 ? topRes : 0,
                rightRes > 0 ? rightRes : 0,
                bottomRes > 0 ? bottomRes : 0);
    }

    /**
     * 在drawType指定的位置(1左 2上 3右 4下)放置图标, 其它位置清空
     */
    public static void setTextDrawables(Context context, TextView textView, int drawableId, int drawType) {
        Drawable drawable = context.getResources().getDrawable(drawableId);
        // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to its
        // intrinsic size first.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // A drawType outside 1 to 4 clears all four sides.
        textView.setCompoundDrawables(
                drawType == DRAW_LEFT ? drawable : null,
                drawType == DRAW_TOP ? drawable : null,
                drawType == DRAW_RIGHT ? drawable : null,
                drawType == DRAW_BOTTOM ? drawable : null);
    }
}
