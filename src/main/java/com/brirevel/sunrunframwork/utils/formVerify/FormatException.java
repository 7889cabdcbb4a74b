/*
 * Checked exception thrown by the form checks, whose message is the prompt shown to the user.
 */
package com.brirevel.sunrunframwork.utils.formVerify;

/**
 * 表单校验不通过, 消息为给用户的提示
 */
public class FormatException extends Exception {

    public FormatException(String message) {
        super(message);
    }
}
