/*
 * Entry points that pass a raw string, a text view's text, or the texts of two text views to a
 * validator and let its FormatException propagate.
 */
package com.brirevel.sunrunframwork.utils.formVerify;

import android.widget.TextView;

/**
 * 表单校验入口, 不通过时抛出FormatException
 */
public class VerifyUtil {

    public static void verify(String value, Verifyer verifyer) throws FormatException {
        verifyer.verify(value);
    }

    /**
     * 校验文本控件(含输入框)的文字
     */
    public static void verify(TextView textView, Verifyer verifyer) throws FormatException {
        // A null text is passed as null, which the validators in VerifyerSet treat as empty.
        verifyer.verify(textView.getText() == null ? null : textView.getText().toString());
    }

    /**
     * 校验两个输入框的密码一致
     */
    public static void verify(VerifyerSet.ConfirmPasswordVerifyer verifyer, TextView password, TextView confirm) throws FormatException {
        // Unlike the single-view overload, this one does not check getText() for null.
        verifyer.verify(password.getText().toString(), confirm.getText().toString());
    }
}
