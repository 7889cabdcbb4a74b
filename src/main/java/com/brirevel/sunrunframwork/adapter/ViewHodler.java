/*
 * Holds one inflated list row and caches the child views looked up by id, so recycled rows avoid
 * repeated findViewById calls. The holder is stored as the row view's tag, and get takes it back
 * from a recycled view. Each setter reaches its child through getView, so all of them share the
 * same cache.
 */
package com.brirevel.sunrunframwork.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirevel.sunrunframwork.utils.ImageLoadOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 列表项的视图持有者, 缓存按id查找到的子控件
 */
public class ViewHodler {
    private final SparseArray<View> mViews = new SparseArray<View>();
    private final Context mContext;
    private final View mConvertView;

    private ViewHodler(Context context, ViewGroup parent, int layoutId) {
        this.mContext = context;
        this.mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // Storing the holder as the tag is what lets get recognize and reuse this row later.
        this.mConvertView.setTag(this);
    }

    /**
     * 复用convertView上的持有者, 没有时按布局新建
     */
    static ViewHodler get(Context context, View convertView, ViewGroup parent, int layoutId) {
        // A recycled view tagged with anything else is not reused. A new row is inflated and that
        // view is dropped.
        if (convertView == null || !(convertView.getTag() instanceof ViewHodler)) {
            return new ViewHodler(context, parent, layoutId);
        }
        return (ViewHodler) convertView.getTag();
    }

    /**
     * 按id取控件, 查找范围包括根视图本身
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = mViews.get(id);
        // The child is looked up again when it is missing from the cache or when its id no longer
        // matches. A child that isn't found is cached as null and searched for again on the next
        // call.
        if (view == null || view.getId() != id) {
            view = mConvertView.findViewById(id);
            mViews.put(id, view);
        }
        return (V) view;
    }

    public View getmConvertView() {
        return mConvertView;
    }

    public void setText(int id, CharSequence text) {
        TextView view = getView(id);
        view.setText(text);
    }

    public void setTextColor(int id, int color) {
        TextView view = getView(id);
        view.setTextColor(color);
    }

    public void setTextColorId(int id, int colorResId) {
        TextView view = getView(id);
        // Resources.getColor resolves the resource id to a color value, which setTextColor then
        // takes directly.
        view.setTextColor(mContext.getResources().getColor(colorResId));
    }

    /**
     * true 显示, false 隐藏(GONE)
     */
    public void setVisibility(int id, boolean visible) {
        getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 用universal-image-loader加载网络图片, 空地址会清空图片
     */
    public void setImageURL(int id, String url) {
        ImageView view = getView(id);
        ImageLoader.getInstance().displayImage(url, view, ImageLoadOptions.getDefaultOption());
    }

    public void setCheck(int id, boolean checked) {
        View view = getView(id);
        // Views that are not Checkable are left unchanged, so the call has no effect on them.
        if (view instanceof Checkable) {
            ((Checkable) view).setChecked(checked);
        }
    }

    public void setClickListener(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
    }

    public void setBackgroundResource(int id, int resId) {
        getView(id).setBackgroundResource(resId);
    }
}
