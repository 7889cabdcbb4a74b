/*
 * An EditText that shows a clear icon as its right compound drawable while it has focus and holds
 * text, and empties itself when that icon is tapped. The icon is the layout's
 * android:drawableRight if one was given; otherwise it is an 18dp gray circle with a white cross.
 * Focus changes and text changes both call setClearIconVisible, which swaps the right drawable and
 * keeps the other three. onTouchEvent detects a tap from the touch's x position against the right
 * padding.
 */
package com.brirevel.sunrunframwork.view.sidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 带清除按钮的输入框: 获得焦点且有内容时右侧显示清除按钮, 点击清空内容.
 * 清除按钮可用 android:drawableRight 指定, 未指定时画一个灰色圆底的叉.
 */
public class ClearEditText extends EditText {

    private Drawable mClearDrawable;
    /**
     * Focus state kept here so onTextChanged can tell whether the icon may be shown.
     */
    private boolean hasFocus;

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Index 2 is the right drawable; it is read before setClearIconVisible(false) removes it
        // from the view.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18,
                    getResources().getDisplayMetrics());
            mClearDrawable = new ClearDrawable(size);
        }
        // setCompoundDrawables draws with the bounds already set on each drawable, so they are set
        // once here to the intrinsic size.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        setClearIconVisible(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The hit area lies between the total right padding (icon plus drawable padding) and
            // the plain right padding; e.g. width 300, paddingRight 10, total 64, so x between 236
            // and 290 clears the text.
            boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
                    && event.getX() < (getWidth() - getPaddingRight());
            if (touchable) {
                setText("");
            }
        }
        // The event still reaches EditText, so cursor and focus handling go on after clearing.
        return super.onTouchEvent(event);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        this.hasFocus = focused;
        setClearIconVisible(focused && getText().length() > 0);
    }

    /**
     * 显示或隐藏清除按钮
     */
    protected void setClearIconVisible(boolean visible) {
        Drawable right = visible ? mClearDrawable : null;
        Drawable[] ds = getCompoundDrawables();
        setCompoundDrawables(ds[0], ds[1], right, ds[3]);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // mClearDrawable is still null when the superclass constructor sets the initial text,
        // before init runs.
        if (hasFocus && mClearDrawable != null) {
            setClearIconVisible(text.length() > 0);
        }
    }

    /**
     * 默认的清除图标: 灰色圆底白色叉
     */
    private static class ClearDrawable extends Drawable {
        private final int size;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        ClearDrawable(int size) {
            this.size = size;
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float cx = b.exactCenterX(), cy = b.exactCenterY();
            // The radius is half the shorter side; 36px bounds give r 18, a 3.6px stroke and cross
            // arms reaching 7.2px from the center.
            float r = Math.min(b.width(), b.height()) / 2f;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#BBBBBB"));
            canvas.drawCircle(cx, cy, r, paint);
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(r / 5f);
            float d = r * 0.4f;
            canvas.drawLine(cx - d, cy - d, cx + d, cy + d, paint);
            canvas.drawLine(cx - d, cy + d, cx + d, cy - d, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent because the corners outside the circle are left unpainted.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
