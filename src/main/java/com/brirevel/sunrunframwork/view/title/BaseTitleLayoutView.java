/*
 * Title bar built from the sunrun_view_title layout, with a back area on the left, a centered
 * title, and a right area holding text and an icon. The constructor fills the title, right text
 * and right icon from android:text, sunrun_rightText and sunrun_rightIcon, and wires the back area
 * to the hosting Activity's onBackPressed. Callers change the bar through the setters, or through
 * the returned views, for example by replacing the back area's click listener. getRealBackground
 * gives a separate copy of the bar's background for coloring another view.
 */
package com.brirevel.sunrunframwork.view.title;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obritor.fangjunzhi.R;

/**
 * 通用标题栏: 左侧返回区, 居中标题, 右侧图标/文字区.
 * <p>
 * 标题取 android:text; 右侧文字 sunrun_rightText, 右侧图标 sunrun_rightIcon.
 * 返回区默认按返回键处理(一般即关闭当前页面).
 */
public class BaseTitleLayoutView extends RelativeLayout {

    private static final int[] ANDROID_ATTRS = {android.R.attr.text};

    private View relLeftArea;
    private View relRightArea;
    private TextView tvTitle;
    private TextView tvRight;
    private ImageView ivRight;

    public BaseTitleLayoutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseTitleLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.sunrun_view_title, this, true);
        relLeftArea = findViewById(R.id.sunrun_title_left_area);
        relRightArea = findViewById(R.id.sunrun_title_right_area);
        tvTitle = (TextView) findViewById(R.id.sunrun_title_text);
        tvRight = (TextView) findViewById(R.id.tv_right_text);
        ivRight = (ImageView) findViewById(R.id.iv_right_icon);

        // Checked after inflation and super, so a background from the layout attributes is kept
        // and only a missing one becomes white.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }

        CharSequence title = null;
        if (attrs != null) {
            // android:text is read through its own array, and that array is recycled before the
            // styleable set is obtained.
            TypedArray a = context.obtainStyledAttributes(attrs, ANDROID_ATTRS);
            title = a.getText(0);
            a.recycle();

            TypedArray b = context.obtainStyledAttributes(attrs, R.styleable.BaseTitleLayoutView);
            CharSequence right = b.getText(R.styleable.BaseTitleLayoutView_sunrun_rightText);
            if (right != null) {
                tvRight.setText(right);
            }
            Drawable icon = b.getDrawable(R.styleable.BaseTitleLayoutView_sunrun_rightIcon);
            // The icon view's visibility changes here only when the attribute supplies an icon.
            if (icon != null) {
                setRightIconDrawable(icon);
            }
            b.recycle();
        }
        if (title != null) {
            tvTitle.setText(title);
        }

        relLeftArea.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looked up on each click from the current context; nothing happens if no Activity
                // is found in the wrapper chain.
                Activity activity = findActivity(getContext());
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        });
    }

    private static Activity findActivity(Context context) {
        // Unwraps wrapper contexts, such as a themed wrapper around an Activity, until it reaches
        // an Activity; a context that is not a wrapper ends the loop with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * 设置标题文字
     */
    public void setTitleText(CharSequence title) {
        // Null or empty becomes "".
        tvTitle.setText(TextUtils.isEmpty(title) ? "" : title);
    }

    /**
     * 标题栏当前背景的一份独立副本, 用于给状态栏着色(同一个Drawable不能同时挂在两个控件上)
     */
    public Drawable getRealBackground() {
        Drawable bg = getBackground();
        if (bg == null) {
            return new ColorDrawable(Color.WHITE);
        }
        Drawable.ConstantState state = bg.getConstantState();
        // newDrawable plus mutate gives a copy whose state changes do not reach the bar's own
        // background; a drawable without a constant state is returned itself, shared.
        return state != null ? state.newDrawable(getResources()).mutate() : bg;
    }

    /**
     * 右侧点击区(图标和文字)
     */
    public View getRelRightArea() {
        return relRightArea;
    }

    /**
     * 左侧返回区, 重新设置点击事件即可替换默认的返回处理
     */
    public View getRelLeftArea() {
        return relLeftArea;
    }

    /**
     * 右侧文字
     */
    public TextView getTvRight() {
        return tvRight;
    }

    /**
     * 设置右侧图标, null 时隐藏
     */
    public void setRightIconDrawable(Drawable drawable) {
        ivRight.setImageDrawable(drawable);
        // GONE rather than INVISIBLE, so the hidden icon takes no room in the right area.
        ivRight.setVisibility(drawable == null ? View.GONE : View.VISIBLE);
    }
}
