/*
 * Connects GuideActivity's views to the activity for ButterKnife. bind looks up each view by id,
 * stores four of them in the activity's image fields, and sends clicks on those four and on
 * test_func to the single onClick method. unbind clears the same four fields so the activity stops
 * holding those views.
 */
package com.obritor.code.main.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obritor.fangjunzhi.R;

public class GuideActivity$$ViewBinder<T extends GuideActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is not found in the
        // source, so every binding here needs its view present.
        view = finder.findRequiredView(source, R.id.iv_fangdong, "field 'ivFangdong' and method 'onClick'");
        target.ivFangdong = finder.castView(view, R.id.iv_fangdong, "field 'ivFangdong'");
        // The debouncing listener drops a click that comes right after another, then passes the
        // view to onClick, which branches on the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_zufang, "field 'ivZufang' and method 'onClick'");
        target.ivZufang = finder.castView(view, R.id.iv_zufang, "field 'ivZufang'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_login, "field 'ivLogin' and method 'onClick'");
        target.ivLogin = finder.castView(view, R.id.iv_login, "field 'ivLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_maifang, "field 'ivMaifang' and method 'onClick'");
        target.ivMaifang = finder.castView(view, R.id.iv_maifang, "field 'ivMaifang'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.test_func, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears only the four image fields; test_func was never stored in a field, so there is
     * nothing of it to release.
     */
    @Override
    public void unbind(T target) {
        target.ivFangdong = null;
        target.ivZufang = null;
        target.ivLogin = null;
        target.ivMaifang = null;
    }
}
