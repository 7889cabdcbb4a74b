/*
 * Shows a list of image URLs full screen in a dialog, one image per ViewPager page, with a page
 * counter at the bottom. setArgment copies the URLs and the start index. show builds a new view
 * tree and a new dialog on every call. Pages are ImageViews created on demand and loaded through
 * Universal Image Loader. Tapping any page calls dismiss, which closes the dialog shown most
 * recently.
 */
package com.brirevel.sunrunframwork.uiutils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirevel.sunrunframwork.utils.ImageLoadOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 全屏查看图片: 左右滑动切换, 点击图片关闭, 底部显示 "当前/总数"
 */
public class PictureShow {
    private final Context context;
    /**
     * A copy of the caller's list, so later changes to that list do not reach an open viewer.
     */
    private final List<String> urls = new ArrayList<String>();
    private int position;
    /**
     * Holds the dialog from the latest call to show, which dismiss closes.
     */
    private Dialog dialog;

    public PictureShow(Context context) {
        this.context = context;
    }

    /**
     * @param urls     图片地址
     * @param position 首先显示的位置
     */
    public void setArgment(List<String> urls, int position) {
        this.urls.clear();
        // A null list clears the viewer, and show then does nothing.
        if (urls != null) {
            this.urls.addAll(urls);
        }
        this.position = position;
    }

    public void show() {
        // With no images there is nothing to page through, so no dialog is built.
        if (urls.isEmpty()) {
            return;
        }
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);

        ViewPager pager = new ViewPager(context);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        final TextView indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(16);
        FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indicatorParams.bottomMargin = DisplayUtil.dp2px(context, 24);
        root.addView(indicator, indicatorParams);

        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // Requested before setContentView, because Android requires window features to be set
        // before content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is its own ImageView.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // position here is the adapter's page index, not the start-position field that it
                // shadows.
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                ImageLoader.getInstance().displayImage(urls.get(position), imageView, ImageLoadOptions.getDefaultOption());
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pages the ViewPager releases are removed, and instantiateItem builds a new
                // ImageView if the user returns to them.
                container.removeView((View) object);
            }
        });
        pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The counter is 1-based: page index 2 of 5 reads 3/5.
                indicator.setText((position + 1) + "/" + urls.size());
            }
        });
        // A start position out of range falls back to the first page: with 3 URLs and position 5,
        // start is 0 and the counter reads 1/3.
        int start = position < 0 || position >= urls.size() ? 0 : position;
        pager.setCurrentItem(start);
        // The counter is set directly for the starting page instead of waiting for a page change.
        indicator.setText((start + 1) + "/" + urls.size());
        dialog.show();
    }

    public void dismiss() {
        // Does nothing when show was never called or the dialog is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
