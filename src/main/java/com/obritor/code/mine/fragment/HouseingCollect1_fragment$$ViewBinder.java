/*
 * Connects HouseingCollect1_fragment to its inflated layout for ButterKnife. bind looks up each
 * required view by id, casts it to the type of the matching fragment field and stores it. It also
 * sends clicks on the three filter bars to onClick and clicks on the top button to onClick_top.
 * unbind clears the same nine fields.
 */
package com.obritor.code.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.weight.pulltorefresh.PullToRefreshListView;

public class HouseingCollect1_fragment$$ViewBinder<T extends HouseingCollect1_fragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent, so every id
        // here must exist in the layout passed as source. castView then casts the view to the
        // declared field type.
        view = finder.findRequiredView(source, R.id.list, "field 'list'");
        target.list = finder.castView(view, R.id.list, "field 'list'");
        view = finder.findRequiredView(source, R.id.quyu_tex, "field 'quyuTex'");
        target.quyuTex = finder.castView(view, R.id.quyu_tex, "field 'quyuTex'");
        view = finder.findRequiredView(source, R.id.quyu_lay, "field 'quyuLay' and method 'onClick'");
        target.quyuLay = finder.castView(view, R.id.quyu_lay, "field 'quyuLay'");
        // The listener is debounced, so a rapid second tap is dropped instead of opening a filter
        // popup twice. The clicked view is passed on so that onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.fangxing_tex, "field 'fangxingTex'");
        target.fangxingTex = finder.castView(view, R.id.fangxing_tex, "field 'fangxingTex'");
        view = finder.findRequiredView(source, R.id.fangxing_lay, "field 'fangxingLay' and method 'onClick'");
        target.fangxingLay = finder.castView(view, R.id.fangxing_lay, "field 'fangxingLay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.jiage_tex, "field 'jiageTex'");
        target.jiageTex = finder.castView(view, R.id.jiage_tex, "field 'jiageTex'");
        view = finder.findRequiredView(source, R.id.jiage_lay, "field 'jiageLay' and method 'onClick'");
        target.jiageLay = finder.castView(view, R.id.jiage_lay, "field 'jiageLay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lin, "field 'lin'");
        // No cast is needed because the field is declared as a plain View.
        target.lin = view;
        view = finder.findRequiredView(source, R.id.goto_top, "field 'goto_top' and method 'onClick_top'");
        target.goto_top = finder.castView(view, R.id.goto_top, "field 'goto_top'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onClick_top takes no argument, so the clicked view is not passed on.
                target.onClick_top();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Releases every reference stored by bind. The click listeners set in bind are not removed
        // here.
        target.list = null;
        target.quyuTex = null;
        target.quyuLay = null;
        target.fangxingTex = null;
        target.fangxingLay = null;
        target.jiageTex = null;
        target.jiageLay = null;
        target.lin = null;
        target.goto_top = null;
    }
}
