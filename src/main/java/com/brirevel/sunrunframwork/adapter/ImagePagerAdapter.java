/*
 * Pager adapter that shows one full-size ImageView per image path and loads it through
 * ImageLoader. With infinite loop on, it reports Integer.MAX_VALUE pages and maps each page back
 * to a real index by modulo, so paging does not reach an end. The click listener receives that
 * real index and the raw path. A new view is created for each page and removed in destroyItem,
 * with no reuse.
 */
package com.brirevel.sunrunframwork.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brirevel.sunrunframwork.utils.ImageLoadOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 图片轮播/引导页适配器. 地址带协议(http://, file://, drawable://...)时原样加载, 否则按assets下的路径加载
 */
public class ImagePagerAdapter extends PagerAdapter {
    private final Context context;
    private final List<String> imageList;
    private boolean isInfiniteLoop;
    private OnBannerClickListener onBannerClickListener;

    public ImagePagerAdapter(Context context, List<String> imageList) {
        this.context = context;
        this.imageList = imageList;
    }

    public ImagePagerAdapter setInfiniteLoop(boolean isInfiniteLoop) {
        this.isInfiniteLoop = isInfiniteLoop;
        return this;
    }

    public ImagePagerAdapter setOnBannerClickListener(OnBannerClickListener onBannerClickListener) {
        this.onBannerClickListener = onBannerClickListener;
        return this;
    }

    private int getRealCount() {
        return imageList == null ? 0 : imageList.size();
    }

    /**
     * 无限循环时的页码换算为真实位置
     */
    private int getPosition(int position) {
        int size = getRealCount();
        // Example: with 3 images, page 7 maps to 7 % 3 = 1. Returning 0 for an empty list avoids a
        // division by zero.
        return size == 0 ? 0 : position % size;
    }

    @Override
    public int getCount() {
        // An empty list reports zero pages even in loop mode, so instantiateItem is not asked for
        // an item that doesn't exist.
        if (getRealCount() == 0) {
            return 0;
        }
        return isInfiniteLoop ? Integer.MAX_VALUE : getRealCount();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final int realPosition = getPosition(position);
        final String path = imageList.get(realPosition);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBannerClickListener != null) {
                    onBannerClickListener.onBannerClick(realPosition, path);
                }
            }
        });
        String uri = path == null || path.contains("://") ? path : "assets://" + path;
        ImageLoader.getInstance().displayImage(uri, imageView, ImageLoadOptions.getExactlyOption());
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the ImageView returned by instantiateItem, which isViewFromObject matches
        // by identity.
        container.removeView((View) object);
    }

    public interface OnBannerClickListener {
        void onBannerClick(int position, Object t);
    }
}
