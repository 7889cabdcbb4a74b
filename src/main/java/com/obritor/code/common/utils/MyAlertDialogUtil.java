/*
 * Both public overloads build the confirm dialog through one private helper, and differ only in
 * button texts and in whether the dialog can be cancelled. The helper inflates appa_dialog_confirm
 * and fills its views. It creates the dialog through UIUtils.createDialog and wires each button to
 * dismiss before calling the caller's listener. It then shows the dialog and returns it, so the
 * caller can keep a handle to it.
 */
package com.obritor.code.common.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.uiutils.UIUtils;

/**
 * 确认对话框
 */
public class MyAlertDialogUtil {

    /**
     * A dialog with title, message and the buttons 确定 / 取消. Either button runs its listener, if
     * any, and closes the dialog.
     */
    public static Dialog showConfimDialog(Context context, String title, String msg,
                                          View.OnClickListener okListener, View.OnClickListener cancelListener) {
        // Null button texts keep the labels from the layout. Passing true lets both the back key
        // and an outside touch close the dialog.
        return showDialog(context, title, msg, null, null, okListener, cancelListener, true);
    }

    /**
     * The same with own button texts. This one is used for update prompts and cannot be closed
     * with the back key or by touching outside, only by its buttons.
     */
    public static Dialog showConfimDialog(Context context, String title, String msg, String okText, String cancelText,
                                          View.OnClickListener okListener, View.OnClickListener cancelListener) {
        return showDialog(context, title, msg, okText, cancelText, okListener, cancelListener, false);
    }

    private static Dialog showDialog(Context context, String title, String msg, String okText, String cancelText,
                                     final View.OnClickListener okListener, final View.OnClickListener cancelListener,
                                     boolean cancelable) {
        View dialogView = View.inflate(context, R.layout.appa_dialog_confirm, null);
        TextView tvTitle = (TextView) dialogView.findViewById(R.id.appa_dialog_title);
        TextView tvMessage = (TextView) dialogView.findViewById(R.id.appa_dialog_message);
        TextView tvOk = (TextView) dialogView.findViewById(R.id.appa_dialog_ok);
        TextView tvCancel = (TextView) dialogView.findViewById(R.id.appa_dialog_cancel);
        tvTitle.setText(title);
        // A null title hides the title view. An empty string keeps the view visible but blank.
        tvTitle.setVisibility(title == null ? View.GONE : View.VISIBLE);
        tvMessage.setText(msg);
        // Only a non-null text replaces the label that the layout defines for the button.
        if (okText != null) {
            tvOk.setText(okText);
        }
        if (cancelText != null) {
            tvCancel.setText(cancelText);
        }
        final Dialog dialog = UIUtils.createDialog(context, dialogView, cancelable);
        // The flag is applied directly as well, so the back key and outside touches follow it
        // whatever createDialog did with the value.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, so the listener sees it
                // already closed.
                dialog.dismiss();
                if (okListener != null) {
                    okListener.onClick(v);
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
            }
        });
        // show is called only when the dialog is not already on screen, so a dialog that
        // createDialog may have shown is not shown twice.
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return dialog;
    }
}
