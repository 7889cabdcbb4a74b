/*
 * Shows a single image full screen. It reads the "title" and "image_url" intent extras, sets the
 * title bar text when a title is given, and hands the URL to Universal Image Loader to draw into
 * the bound ImageView.
 */
package com.obritor.code.common.activity;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obritor.fangjunzhi.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.brirevel.sunrunframwork.uibase.BaseActivity;
import com.brirevel.sunrunframwork.utils.EmptyDeal;
import com.brirevel.sunrunframwork.view.title.BaseTitleLayoutView;

/**
 * 查看大图
 */
public class ImageViewActivity extends BaseActivity {

    @Bind(R.id.title_layout_view)
    BaseTitleLayoutView titleLayoutView;
    @Bind(R.id.iv)
    ImageView iv;

    @Override
    protected void onCreate(Bundle saveInstancesState) {
        // The content view is set and bound before super.onCreate, so the bound fields are already
        // non-null while the base class runs its onCreate.
        setContentView(R.layout.activity_image_view);
        ButterKnife.bind(this);
        super.onCreate(saveInstancesState);
        setStatusBarTintColor(getResources().getColor(R.color.color_white_80));

        // Without image_url nothing is loaded, and the title extra is ignored as well.
        if (getIntent().hasExtra("image_url")) {
            loadImageView(getIntent().getStringExtra("title"), getIntent().getStringExtra("image_url"));
        }
    }

    /**
     * 加载图片
     */
    private void loadImageView(String title, String imageurl) {
        // An empty or missing title leaves the layout's default title text in place.
        if (!EmptyDeal.empty(title))
            titleLayoutView.setTitleText(getIntent().getStringExtra("title"));

        ImageLoader.getInstance().displayImage(imageurl, iv);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls titleLayoutView and iv after the base class has finished its own
        // teardown.
        ButterKnife.unbind(this);
    }
}
