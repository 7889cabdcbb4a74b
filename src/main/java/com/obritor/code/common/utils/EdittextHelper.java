package com.obritor.code.common.utils;

import android.widget.EditText;

/**
 * 输入框辅助
 */
public class EdittextHelper {

    /**
     * Sets the text (null shows as empty) and puts the cursor after the last character.
     */
    public static void setTextAndSelectEnd(EditText editText, String text) {
        editText.setText(text == null ? "" : text);
        // The length is read back from the field, not from text, so the cursor matches what the
        // field holds after any input filters.
        editText.setSelection(editText.getText().length());
    }
}
