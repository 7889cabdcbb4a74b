/*
 * Binds SplashActivity's pager, start view and splash image by id, and sends debounced clicks on
 * the start view to the activity's no-argument onClick. unbind clears all three fields.
 */
package com.obritor.code.main.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.weight.AutoScrollViewPager;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.start, "field 'start' and method 'onClick'");
        // Stored without castView because the field's type is View itself.
        target.start = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_splash, "field 'ivSplash'");
        target.ivSplash = finder.castView(view, R.id.iv_splash, "field 'ivSplash'");
    }

    @Override
    public void unbind(T target) {
        target.viewPager = null;
        target.start = null;
        target.ivSplash = null;
    }
}
