package com.obritor.code.handhouse.customview;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Vertical root that the "更多" filter popup is inflated into.
 */
public class MyLinearLayout extends LinearLayout {

    public MyLinearLayout(Context context) {
        super(context);
        // Only the Context constructor exists, so this view is built in code, not inflated from
        // XML.
        setOrientation(VERTICAL);
    }
}
