/*
 * Shows short on-screen messages. showDrawToast and showDrawAnimToast inflate the same toast
 * layout and put the text in its text view. The icon goes either beside the text or in a separate
 * image view, which the animated variant also spins. showViewToast shows a view built by the
 * caller, and the two show overloads use the standard long text toast. Every custom toast is
 * centered vertically.
 */
package com.obritor.code.common.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.uiutils.TextColorUtils;

public class ToastUtils {

    /**
     * 清理成功
     */
    public static void showClearToast(Context context) {
        // Passes 4 as the draw type to showDrawToast, which hands it unchanged to
        // TextColorUtils.setTextDrawables to place the icon on the text.
        showDrawToast(context, "清理成功", R.mipmap.icon_clean, 4);

    }

    /**
     * 正在清理
     */
    public static void showwaitToast(Context context) {
        showDrawAnimToast(context, "正在清理", R.mipmap.icon_wait, R.anim.anim_rotate);

    }

    /**
     * 绘制含图片和动画的toast
     *
     * @param tvString     展示的文字
     * @param drawabldId   图片ID
     * @param drawabldAnim 动画ID
     */
    public static void showDrawAnimToast(Context context, String tvString, int drawabldId, int drawabldAnim) {
        Toast toast = new Toast(context);
        // Inflated with a null parent, so layout parameters on the layout's root element are not
        // applied.
        View view = LayoutInflater.from(context).inflate(R.layout.lay_toast_clear_view, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_toast_string);
        ImageView img_toast_icon = (ImageView) view.findViewById(R.id.img_toast_icon);
        img_toast_icon.setImageResource(drawabldId);
        // Made visible explicitly so the icon shows whatever the layout's default visibility for
        // it is.
        img_toast_icon.setVisibility(View.VISIBLE);
        //展示动画效果
        Animation animation = AnimationUtils.loadAnimation(context, drawabldAnim);
        // Replaces any interpolator set in the animation resource, so the icon turns at a constant
        // speed with no easing.
        LinearInterpolator lin = new LinearInterpolator(); //设置动画匀速运动
        animation.setInterpolator(lin);
        img_toast_icon.startAnimation(animation); //给组件播放动画效果

        textView.setText(tvString);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setView(view);
        toast.show();
    }

    /**
     * 绘制含图片的toast
     *
     * @param tvString   展示的文字
     * @param drawabldId 图片ID
     */
    public static void showDrawToast(Context context, String tvString, int drawabldId, int DrawType) {
        Toast toast = new Toast(context);
        View view = LayoutInflater.from(context).inflate(R.layout.lay_toast_clear_view, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_toast_string);
        TextColorUtils.setTextDrawables(context, textView, drawabldId, DrawType);
        textView.setText(tvString);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setView(view);
        toast.show();
    }

    /**
     * 用自定义view展示toast
     */
    public static void showViewToast(Context context, View layoutView, int len) {
        // makeText only supplies a toast with duration len (Toast.LENGTH_SHORT or
        // Toast.LENGTH_LONG); its empty text view is replaced by setView.
        Toast toast = Toast.makeText(context, "", len);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setView(layoutView);
        toast.show();
    }

    public static void show(Context context, String info) {
        Toast.makeText(context, info, Toast.LENGTH_LONG).show();
    }

    public static void show(Context context, int info) {
        // info is a string resource id resolved by makeText; an id with no matching string throws
        // Resources.NotFoundException.
        Toast.makeText(context, info, Toast.LENGTH_LONG).show();
    }

}
