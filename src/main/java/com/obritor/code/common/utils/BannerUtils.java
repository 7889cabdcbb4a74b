/*
 * Fills a ConvenientBanner carousel from a list of items and supplies the holders that draw each
 * page. Given no list, the methods substitute a one-image placeholder; some do this for an empty
 * list too. The tagged methods store the list in the view pager's tag on first setup. A later call
 * finds both an adapter and that tag, copies the new items into the same list and refreshes,
 * instead of calling setPages again. An item is either a BannerBean carrying a drawable id, or any
 * object whose string form is loaded as an image URI through Universal Image Loader.
 */
package com.obritor.code.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.adapter.CBPageAdapter;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.view.CBLoopViewPager;
import com.obritor.code.common.mode.BannerBean;
import com.obritor.fangjunzhi.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.brirevel.sunrunframwork.utils.ImageLoadOptions;
import com.brirevel.sunrunframwork.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 广告拨放工具
 */
public class BannerUtils {

    /**
     * 设置广告条
     */
    public static void setBanner(ConvenientBanner convenientBanner, List<BannerBean> info) {
        // Delegates with the page indicator aligned to the right.
        setBanner(convenientBanner, info, ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
    }

    public static void setBannerNoIndicator(ConvenientBanner convenientBanner, List<?> info) {
        // An empty or null list is replaced by the placeholder, so the banner always has at least
        // one page.
        if (info == null || info.size() <= 0)
            info = getBennerInfo();

        CBLoopViewPager viewPager = convenientBanner.getViewPager();
        CBPageAdapter adapter = (CBPageAdapter) viewPager.getAdapter();
        // Reuse happens only when a tagged setup ran before. setBanner and setBannerNoAutoTurning
        // leave the tag null, so a pager they set up goes through full setup here.
        if (adapter != null && viewPager.getTag() != null) {
            // The caller must pass a different list from the tagged one. Otherwise clear() empties
            // it first, addAll adds nothing, and the banner ends up with no pages.
            List tmpInfo = (List) viewPager.getTag();
            // The list is edited in place so the object handed to setPages earlier carries the new
            // items before the adapter is notified.
            tmpInfo.clear();
            tmpInfo.addAll(info);
            adapter.notifyDataSetChanged();
        } else {
            convenientBanner.setCanLoop(false);
            // Pages turn every 5000 ms, with looping turned off.
            convenientBanner.startTurning(5000);
            // Stored so the next call takes the refresh branch above.
            viewPager.setTag(info);
            convenientBanner.setPages(new CBViewHolderCreator<NetImageHolderView>() {
                @Override
                public NetImageHolderView createHolder() {
                    return new NetImageHolderView();
                }
            }, info);

            convenientBanner.setManualPageable(true);
        }
    }

    public static void setDetailsBannerNoIndicator(ConvenientBanner convenientBanner, List<?> info) {
        if (info == null || info.size() <= 0)
            info = getBennerInfo();
        // A parent is required because the parent is resized to the same box; without one the
        // banner keeps its layout size.
        if (convenientBanner.getParent() != null) {
            int W = ScreenUtils.WHD(convenientBanner.getContext())[0];
            // The height is three quarters of the width, giving a 4:3 box; a W of 1080 gives H =
            // 1080 * 3 / 4 = 810.
            int H = (int) (W * 1f * 3 / 4);
            LayoutUtil.setLayout(convenientBanner,W,H );
            LayoutUtil.setLayout((View) convenientBanner.getParent(),W,H);
        }
        CBLoopViewPager viewPager = convenientBanner.getViewPager();
        CBPageAdapter adapter = (CBPageAdapter) viewPager.getAdapter();
        if (adapter != null && viewPager.getTag() != null) {
            List tmpInfo = (List) viewPager.getTag();
            tmpInfo.clear();
            tmpInfo.addAll(info);
            // Setting the adapter to null and back makes the pager discard its current pages and
            // build them again from the refilled list.
            viewPager.setAdapter(null);
            viewPager.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            convenientBanner.setCanLoop(false);
            convenientBanner.startTurning(5000);
            viewPager.setTag(info);
            // Uses the FIT_CENTER holder, where setBannerNoIndicator uses the FIT_XY one.
            convenientBanner.setPages(new CBViewHolderCreator<DetailsNetImageHolderView>() {
                @Override
                public DetailsNetImageHolderView createHolder() {
                    return new DetailsNetImageHolderView();
                }
            }, info);
            convenientBanner.setManualPageable(true);
        }
    }

    /**
     * 设置广告条
     */
    public static void setBanner(ConvenientBanner convenientBanner, List<BannerBean> info, ConvenientBanner.PageIndicatorAlign pageIndicatorAlign) {
        // Unlike the tagged methods, this calls setPages on every call, so each call builds a new
        // page set.
        if (info == null || info.size() <= 0)
            info = getBennerInfo();
        convenientBanner.setCanLoop(false);
        convenientBanner.startTurning(5000);
        convenientBanner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
            @Override
            public LocalImageHolderView createHolder() {
                return new LocalImageHolderView();
            }
        }, info).setPageIndicator(new int[]{R.drawable.shape_indicator_huan,
                R.drawable.shape_indicator_yuan}).setPageIndicatorAlign(pageIndicatorAlign);
        convenientBanner.setManualPageable(true);

    }

    public static void setBannerNoAutoTurning(ConvenientBanner convenientBanner, List<BannerBean> info, ConvenientBanner.PageIndicatorAlign pageIndicatorAlign) {
        // Only null falls back to the placeholder; an empty list is passed through as it is.
        if (info == null)
            info = getBennerInfo();
        convenientBanner.setCanLoop(false);
        // Turning is never started here, unlike in setBanner.
        convenientBanner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
            @Override
            public LocalImageHolderView createHolder() {
                return new LocalImageHolderView();
            }
        }, info).setPageIndicatorAlign(pageIndicatorAlign);

        convenientBanner.setManualPageable(true);
    }


    /**
     * 演示网络图片
     */
    public static void setNetBanner(ConvenientBanner convenientBanner, List info, ConvenientBanner.PageIndicatorAlign pageIndicatorAlign, boolean isAuto) {
        // As in setBannerNoAutoTurning, only null is replaced.
        if (info == null)
            info = getBennerInfo();
        CBLoopViewPager viewPager = convenientBanner.getViewPager();
        CBPageAdapter adapter = (CBPageAdapter) viewPager.getAdapter();
        // On refresh, isAuto and pageIndicatorAlign are ignored. Turning, looping and the
        // indicator keep the settings from the first call.
        if (adapter != null && viewPager.getTag() != null) {
            List tmpInfo = (List) viewPager.getTag();
            tmpInfo.clear();
            tmpInfo.addAll(info);
            adapter.notifyDataSetChanged();
        } else {
            // Auto mode turns pages every 5000 ms and enables looping; otherwise looping is off
            // and turning never starts.
            if (isAuto) {
                convenientBanner.startTurning(5000);
                convenientBanner.setCanLoop(true);
            } else {
                convenientBanner.setCanLoop(false);
            }
            viewPager.setTag(info);
            convenientBanner.setPages(new CBViewHolderCreator<NetImageHolderView>() {
                @Override
                public NetImageHolderView createHolder() {
                    return new NetImageHolderView();
                }
            }, info).setPageIndicator(new int[]{R.drawable.shape_indicator_huan,
                    R.drawable.shape_indicator_yuan}).setPageIndicatorAlign(pageIndicatorAlign);
            convenientBanner.setManualPageable(true);
        }

    }


    /**
     * 默认广告
     */
    public static List<BannerBean> getBennerInfo() {
        // Returns a new one-item list on each call, so callers that later edit it in place share
        // nothing.
        List<BannerBean> beanList = new ArrayList<>();

        beanList.add(new BannerBean(R.drawable.new_nopic));
        return beanList;
    }


    /**
     * Adds the same drawable twice, giving a two-page banner from one image.
     */
    public static List<BannerBean> getBennerInfo(int drawableId) {
        List<BannerBean> beanList = new ArrayList<>();

        beanList.add(new BannerBean(drawableId));
        beanList.add(new BannerBean(drawableId));
        return beanList;
    }

    /**
     * 本地图片广告
     */
    public static class LocalImageHolderView implements Holder<BannerBean> {
        /**
         * Set in createView and written by UpdateUI, so each update depends on createView having
         * run for this holder.
         */
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            //你可以通过layout文件来创建，不一定是Image，任何控件都可以进行翻页
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, BannerBean data) {

            if (data.getImage() != null) {
                Log.e("wsr", "Image" + data.getImage());
            } else {
                imageView.setImageResource(data.getResId());
            }
        }
    }

    /**
     * 加载网络图片广告
     */
    public static class NetImageHolderView implements Holder {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // A placeholder shown until UpdateUI sets the page's image.
            imageView.setImageResource(R.drawable.new_nopic);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, Object data) {
            // A BannerBean with a non-zero drawable id is shown directly. Anything else, including
            // a BannerBean with id 0, goes through String.valueOf and is loaded as an image URI,
            // so a null item becomes the text "null".
            if (data instanceof BannerBean && ((BannerBean) data).getResId() != 0) {
                imageView.setImageResource(((BannerBean) data).getResId());
            } else {
                ImageLoader.getInstance().displayImage(String.valueOf(data), imageView, ImageLoadOptions.getExactlyOption());
                // Records on the view the URI it was asked to show.
                imageView.setTag(String.valueOf(data));
            }
        }
    }

    public static class DetailsNetImageHolderView implements Holder {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            // FIT_CENTER keeps the picture's aspect ratio inside the 4:3 box that
            // setDetailsBannerNoIndicator sizes; NetImageHolderView stretches with FIT_XY instead.
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setImageResource(R.drawable.new_nopic);
            return imageView;
        }

        /**
         * Cuts a square whose side is the smaller dimension, anchored at the bottom-right corner.
         * For a 400x300 bitmap the side is 300 and the square starts at x = 100, y = 0. For a
         * 300x400 bitmap it starts at x = 0, y = 100.
         */
        public Bitmap clipBitmap(Bitmap bitmap) {
            int W = bitmap.getWidth();
            int H = bitmap.getHeight();
            if (W > H) {
                W = H;
            }
            return Bitmap.createBitmap(bitmap, bitmap.getWidth() - W, bitmap.getHeight() - W, W, W);
        }

        @Override
        public void UpdateUI(Context context, int position, Object data) {
            // Chooses between the drawable and the URI the same way NetImageHolderView.UpdateUI
            // does.
            if (data instanceof BannerBean && ((BannerBean) data).getResId() != 0) {
                imageView.setImageResource(((BannerBean) data).getResId());
            } else {
                ImageLoader.getInstance().displayImage(String.valueOf(data), imageView, ImageLoadOptions.getExactlyOption(), new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        super.onLoadingComplete(imageUri, view, loadedImage);
                    }
                });
                imageView.setTag(String.valueOf(data));
            }
        }
    }

    /**
     * An adapter whose items can be replaced after construction through setData.
     */
    public static class CBPageAdapterEx extends CBPageAdapter {

        public CBPageAdapterEx(CBViewHolderCreator holderCreator, List datas) {
            super(holderCreator, datas);
        }

        public void setData(List data) {
            // Copying keeps the list object the adapter already holds. Passing that same list as
            // data would empty it, because clear runs before addAll, and passing null here throws
            // in addAll. No change notification is sent, so callers must call notifyDataSetChanged
            // themselves.
            if (mDatas != null) {
                mDatas.clear();
                mDatas.addAll(data);
            } else {
                // With no list yet, the caller's list is adopted by reference, so the caller's
                // later edits to it show in the adapter.
                mDatas = data;
            }
        }

    }


}
