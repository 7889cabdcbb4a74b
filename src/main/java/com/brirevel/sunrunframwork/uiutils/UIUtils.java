/*
 * Static UI helpers that share process-wide state: an application Context, a main-thread Handler,
 * the last toast and a single loading dialog. Toasts may be requested from any thread; they are
 * posted to the main thread, and each replaces the one before. The loading dialog is one global
 * instance tied to the Context that created it. showLoadDialog reuses it for that Context and
 * rebuilds it for another, and cancelLoadDialog clears it. Helpers for dialogs, view sizes and
 * saving bitmaps complete the set.
 */
package com.brirevel.sunrunframwork.uiutils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.utils.log.Logger;
import com.obritor.fangjunzhi.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 界面工具: 提示、全局加载框、对话框和控件尺寸
 */
public class UIUtils {
    private static final String DEFAULT_LOAD_MSG = "加载中...";

    /**
     * Resolved lazily by getContext when init was never called.
     */
    private static Context appContext;
    private static Handler mainHandler;
    /**
     * The last toast shown, cancelled before the next one so that messages replace each other
     * instead of queuing.
     */
    private static Toast toast;

    private static Dialog loadDialog;
    private static TextView loadText;
    /**
     * The Context the current load dialog belongs to; a call with another Context rebuilds the
     * dialog.
     */
    private static Context loadContext;

    /**
     * 设置提示所用的Context(取其ApplicationContext). 未设置时使用当前进程的Application
     */
    public static void init(Context context) {
        if (context != null) {
            // Keeping the application context means this static field holds no Activity.
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static Context getContext() {
        if (appContext == null) {
            try {
                // Reflection on the platform's ActivityThread returns the current Application when
                // init was never called; any failure is logged and null is returned.
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                if (app instanceof Context) {
                    appContext = (Context) app;
                }
            } catch (Exception e) {
                Logger.E("UIUtils: no application context, " + e);
            }
        }
        return appContext;
    }

    private static Handler getMainHandler() {
        // Created on first use and bound to the main looper, so posted work runs on the UI thread.
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    private static void runOnMain(Runnable runnable) {
        // On the main thread the runnable runs at once; from any other thread it is posted and
        // runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            getMainHandler().post(runnable);
        }
    }

    /**
     * 短提示, 可在任意线程调用; 空消息不提示
     */
    public static void shortM(final String msg) {
        if (msg == null || msg.length() == 0) {
            return;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                Context context = getContext();
                // Without any Context the message goes to the log instead of a toast.
                if (context == null) {
                    Logger.E("shortM: " + msg);
                    return;
                }
                if (toast != null) {
                    toast.cancel();
                }
                toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
                toast.show();
            }
        });
    }

    /**
     * 提示返回结果的消息
     */
    public static void shortM(BaseBean bean) {
        if (bean != null) {
            // A null bean is ignored, and shortM(String) drops a null or empty msg.
            shortM(bean.msg);
        }
    }

    public static void showLoadDialog(Context context) {
        showLoadDialog(context, DEFAULT_LOAD_MSG);
    }

    /**
     * 显示全局唯一的加载框; 同一界面再次调用时只更新文字
     */
    public static void showLoadDialog(Context context, String message) {
        if (context == null) {
            return;
        }
        // Also records the application context for later toasts.
        init(context);
        // A finishing activity can no longer show a dialog window, so nothing is shown.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        String text = message == null ? DEFAULT_LOAD_MSG : message;
        // With the same Context only the text changes. A dialog the user cancelled with back is
        // shown again, because cancelling leaves these fields set.
        if (loadDialog != null && loadContext == context) {
            loadText.setText(text);
            if (!loadDialog.isShowing()) {
                loadDialog.show();
            }
            return;
        }
        // With a different Context the old dialog is closed first, so at most one load dialog
        // exists.
        cancelLoadDialog();

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        int padding = DisplayUtil.dp2px(context, 16);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(context.getResources().getColor(R.color.sunrun_util_dialog_bg));
        background.setCornerRadius(DisplayUtil.dp2px(context, 6));
        layout.setBackgroundDrawable(background);

        ProgressBar progressBar = new ProgressBar(context);
        int size = DisplayUtil.dp2px(context, 30);
        layout.addView(progressBar, new LinearLayout.LayoutParams(size, size));

        TextView textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(14);
        textView.setText(text);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = DisplayUtil.dp2px(context, 12);
        layout.addView(textView, textParams);

        Dialog dialog = new Dialog(context, R.style.sunrun_util_dialog);
        dialog.setContentView(layout);
        // Back cancels the dialog, but touches outside it do not.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        loadDialog = dialog;
        loadText = textView;
        loadContext = context;
        dialog.show();
    }

    /**
     * 关闭全局加载框
     */
    public static void cancelLoadDialog() {
        Dialog dialog = loadDialog;
        // The fields are cleared before dismissing, so the state is reset even when dismiss
        // throws.
        loadDialog = null;
        loadText = null;
        loadContext = null;
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // 所属界面已销毁
                Logger.E("cancelLoadDialog: " + e.getMessage());
            }
        }
    }

    /**
     * 以content为内容创建并显示一个居中对话框, cancelable为false时返回键和外部点击都不能关闭
     */
    public static Dialog createDialog(Context context, View content, boolean cancelable) {
        Dialog dialog = new Dialog(context, R.style.sunrun_util_dialog);
        dialog.setContentView(content);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // The dialog is 85% of the screen width: on a screen 1080 px wide it is 918 px.
            params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        dialog.show();
        return dialog;
    }

    /**
     * 设置控件宽高(px), 小于等于0的值保持原样
     */
    public static void setViewWH(View view, int w, int h) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            // A view without layout params starts from MATCH_PARENT width and WRAP_CONTENT height.
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Only positive values are applied, so MATCH_PARENT and WRAP_CONTENT cannot be set through
        // this method.
        if (w > 0) {
            params.width = w;
        }
        if (h > 0) {
            params.height = h;
        }
        view.setLayoutParams(params);
    }

    /**
     * 把图片以PNG格式保存到path, 上级目录不存在时创建
     */
    public static void saveBitmapToFile(Bitmap bitmap, String path) {
        if (bitmap == null || path == null) {
            return;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            // Creates the missing parent directories so that opening the file does not fail for
            // that reason.
            parent.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } catch (IOException e) {
            // Failures are only logged, and the caller gets no result telling it that the file was
            // not written.
            Logger.E("saveBitmapToFile: " + e.getMessage());
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
    }
}
