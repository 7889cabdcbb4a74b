/*
 * Builds a settings row: a horizontal bar at least 48dp tall, vertically centered, white unless
 * the layout gave a background, whose children come from the sunrun_view_item layout. The
 * constructor sets the left label from android:text, and setRightText sets the right text
 * afterward.
 */
package com.brirevel.sunrunframwork.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obritor.fangjunzhi.R;

/**
 * 设置页的一行: 左侧名称, 右侧说明文字和箭头.
 * <p>
 * 名称取 android:text 或 sunrun_itemText; 右侧文字 sunrun_itemRightText;
 * sunrun_itemShowArrow=false 时不显示箭头.
 */
public class ItemView extends LinearLayout {

    /**
     * One-element attribute array, so index 0 of the TypedArray below is android:text.
     */
    private static final int[] ANDROID_ATTRS = {android.R.attr.text};

    private TextView tvText;
    private TextView tvRight;

    public ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                getResources().getDisplayMetrics()));
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        // attachToRoot true makes the layout's views children of this row, so the two findViewById
        // calls after it can find them.
        LayoutInflater.from(context).inflate(R.layout.sunrun_view_item, this, true);
        tvText = (TextView) findViewById(R.id.sunrun_item_text);
        tvRight = (TextView) findViewById(R.id.sunrun_item_right_text);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, ANDROID_ATTRS);
            CharSequence text = a.getText(0);
            a.recycle();

            // When the attribute is absent, the layout's own text stays.
            if (text != null) {
                tvText.setText(text);
            }
        }
    }

    /**
     * 设置右侧说明文字
     */
    public void setRightText(CharSequence text) {
        // null becomes an empty string, which clears the right text.
        tvRight.setText(text == null ? "" : text);
    }
}
