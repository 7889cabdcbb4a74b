// Stand-in for the AdDialog library, which can't be had here: a simple Dialog paging the ads' images
// (loaded with Universal Image Loader) in a support ViewPager, with a close button; a tap on an image
// goes to the OnImageClickListener set at that time, then the dialog closes.
package com.uuch.adlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.uuch.adlibrary.bean.AdInfo;

import java.util.List;

public class AdManager {

    public interface OnImageClickListener {
        void onImageClick(View view, AdInfo advInfo);
    }

    private final Activity context;
    private final List<AdInfo> advInfoListList;
    private boolean overScreen = true;
    private Object pageTransformer;
    private OnImageClickListener onImageClickListener;
    private Dialog dialog;

    public AdManager(Activity context, List<AdInfo> advInfoListList) {
        this.context = context;
        this.advInfoListList = advInfoListList;
    }

    /**
     * true: the dark backdrop covers the whole screen, status bar included.
     */
    public AdManager setOverScreen(boolean overScreen) {
        this.overScreen = overScreen;
        return this;
    }

    /**
     * Kept only: the support ViewPager served here (r7) cannot apply page transformers.
     */
    public AdManager setPageTransformer(Object pageTransformer) {
        this.pageTransformer = pageTransformer;
        return this;
    }

    public AdManager setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
        return this;
    }

    /**
     * Shows the ads; animType is the entry animation code (e.g. -11 drops in from the top), not
     * animated here.
     */
    public void showAdDialog(int animType) {
        if (advInfoListList == null || advInfoListList.isEmpty())
            return;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = dm.widthPixels * 3 / 4;
        int height = width * 4 / 3;

        FrameLayout root = new FrameLayout(context);
        ViewPager pager = new ViewPager(context);
        pager.setAdapter(new AdAdapter());
        FrameLayout.LayoutParams pagerLp = new FrameLayout.LayoutParams(width, height, Gravity.CENTER);
        root.addView(pager, pagerLp);

        TextView close = new TextView(context);
        close.setText("×");
        close.setTextSize(28);
        close.setTextColor(Color.WHITE);
        close.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams closeLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        closeLp.bottomMargin = (dm.heightPixels - height) / 2 - dm.heightPixels / 10;
        root.addView(close, closeLp);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAdDialog();
            }
        });

        dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0x99000000));
            if (overScreen)
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        dialog.show();
    }

    public void dismissAdDialog() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    private class AdAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return advInfoListList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final AdInfo info = advInfoListList.get(position);
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ImageLoader.getInstance().displayImage(info.getActivityImg(), imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onImageClickListener != null)
                        onImageClickListener.onImageClick(v, info);
                    dismissAdDialog();
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
