/*
 * Connects the housing list fragment's views to its fields and click handlers. bind looks up each
 * view by id in source, casts it to the field's type, stores it on target, and attaches click
 * listeners to the tappable ones. unbind clears the same fields afterwards. bind must run before
 * the fragment touches any of these fields; after unbind, every field bind set is null again.
 */
package com.obritor.code.mine.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.weight.pulltorefresh.PullToRefreshListView;

/**
 * Typed to the fragment class, so it can write the fragment's package-private view fields directly
 * without reflection.
 */
public class HouseingResources1_fragment$$ViewBinder<T extends HouseingResources1_fragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from the inflated layout; the quoted
        // description names the field in that failure, so a layout and field mismatch shows up as
        // soon as the fragment binds.
        view = finder.findRequiredView(source, R.id.list, "field 'list'");
        target.list = (PullToRefreshListView) finder.castView(view, R.id.list, "field 'list'");
        view = finder.findRequiredView(source, R.id.quyu_tex, "field 'quyuTex'");
        target.quyuTex = (TextView) finder.castView(view, R.id.quyu_tex, "field 'quyuTex'");
        // The description names both the field and the method, because this view is stored on the
        // fragment and also wired to onClick.
        view = finder.findRequiredView(source, R.id.quyu_lay, "field 'quyuLay' and method 'onClick'");
        target.quyuLay = (LinearLayout) finder.castView(view, R.id.quyu_lay, "field 'quyuLay'");
        // DebouncingOnClickListener filters out rapid repeat taps, so a double tap on a filter bar
        // does not open or toggle a popup twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six tappable views feed into the one onClick, which tells them apart by view
                // id, so a new view added here needs a matching case there.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.fangxing_tex, "field 'fangxingTex'");
        target.fangxingTex = (TextView) finder.castView(view, R.id.fangxing_tex, "field 'fangxingTex'");
        view = finder.findRequiredView(source, R.id.fangxing_lay, "field 'fangxingLay' and method 'onClick'");
        target.fangxingLay = (LinearLayout) finder.castView(view, R.id.fangxing_lay, "field 'fangxingLay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.jiage_tex, "field 'jiageTex'");
        target.jiageTex = (TextView) finder.castView(view, R.id.jiage_tex, "field 'jiageTex'");
        view = finder.findRequiredView(source, R.id.jiage_lay, "field 'jiageLay' and method 'onClick'");
        target.jiageLay = (LinearLayout) finder.castView(view, R.id.jiage_lay, "field 'jiageLay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_refresh, "field 'img_refresh' and method 'onClick'");
        target.img_refresh = (ImageView) finder.castView(view, R.id.img_refresh, "field 'img_refresh'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.gengduo_tex, "field 'gengduoTex'");
        target.gengduoTex = (TextView) finder.castView(view, R.id.gengduo_tex, "field 'gengduoTex'");
        view = finder.findRequiredView(source, R.id.genduo_lay, "field 'genduoLay' and method 'onClick'");
        target.genduoLay = (LinearLayout) finder.castView(view, R.id.genduo_lay, "field 'genduoLay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lin, "field 'lin'");
        // lin is declared as a plain View, so no cast is needed; the fragment uses it only as the
        // anchor that the filter popups drop down from.
        target.lin = view;
        view = finder.findRequiredView(source, R.id.but_add, "field 'but_add' and method 'onClick'");
        target.but_add = (Button) finder.castView(view, R.id.but_add, "field 'but_add'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // goto_top goes to onClick_top instead, which takes no view argument, so the listener
        // drops p0.
        view = finder.findRequiredView(source, R.id.goto_top, "field 'goto_top' and method 'onClick_top'");
        target.goto_top = (ImageView) finder.castView(view, R.id.goto_top, "field 'goto_top'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_top();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.list = null;
        target.quyuTex = null;
        target.quyuLay = null;
        target.fangxingTex = null;
        target.fangxingLay = null;
        target.jiageTex = null;
        target.jiageLay = null;
        target.img_refresh = null;
        target.gengduoTex = null;
        target.genduoLay = null;
        target.lin = null;
        target.but_add = null;
        target.goto_top = null;
    }
}
