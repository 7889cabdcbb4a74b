package com.obritor.code.common.utils;

import android.graphics.drawable.GradientDrawable;

/**
 * drawable动态生成工具类
 **/

public class ShapUtil {
    /**
     * 获取GradientDrawable对象,可以作为background和src使用
     *
     * @param fillColor   填写颜色
     * @param roundRadius 圆角半径
     * @param strokeWidth 边框宽度
     * @param strokeColor 边框颜色
     * @return 设置之后的GradientDrawable对象
     */
    public static GradientDrawable getGradientDrawable(int fillColor, int roundRadius, int strokeWidth, int strokeColor) {
        // Corners are set after the fill and stroke. All values are in pixels, not dp.
        GradientDrawable gd = new GradientDrawable();
        updateFillColor(gd, fillColor);//设置填充颜色
        updateCornerRadius(gd, roundRadius);//设置圆角半径
        updateStroke(gd, strokeWidth, strokeColor);//设置描边
        return gd;
    }

    /**
     * 填充颜色设置
     *
     * @param gd        创建的GradientDrawable对象
     * @param fillColor 填充颜色
     * @return 设置之后的GradientDrawable对象
     */
    public static GradientDrawable updateFillColor(GradientDrawable gd, int fillColor) {
        gd.setColor(fillColor);
        return gd;
    }

    /**
     * 控件描边设置
     *
     * @param gd          创建的GradientDrawable对象
     * @param strokeWidth 描边值
     * @param strokeColor 描边颜色
     * @return 设置之后的GradientDrawable对象
     */
    public static GradientDrawable updateStroke(GradientDrawable gd, int strokeWidth, int strokeColor) {
        gd.setStroke(strokeWidth, strokeColor);
        return gd;
    }

    /**
     * 控件圆角设置
     *
     * @param gd          创建的GradientDrawable对象
     * @param roundRadius 圆角的半径
     * @return 设置之后的GradientDrawable对象
     */
    public static GradientDrawable updateCornerRadius(GradientDrawable gd, int roundRadius) {
        gd.setCornerRadius(roundRadius);
        return gd;
    }
}
