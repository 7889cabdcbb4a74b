/*
 * Binds the home fragment's layout to its fields and click handler. bind looks up each required
 * view in the source, casts it to the field's type and stores it. For seven of those views it also
 * attaches a debouncing listener that forwards the click to the fragment's onClick. unbind nulls
 * the same nineteen fields, so bind must run before any field is read, and unbind only once the
 * views are no longer used.
 */
package com.obritor.code.main.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obritor.fangjunzhi.R;

/**
 * The type parameter accepts any subclass of HomeFragment, so the same binder fills inherited
 * fields. It writes the fields directly, which is why the fragment's bound fields are not private.
 */
public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * source is whatever the finder searches. findRequiredView throws when an id is absent, and
     * the description string appears in the message. A layout lacking any of these ids therefore
     * fails here instead of leaving a null field behind.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
        target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
        view = finder.findRequiredView(source, R.id.lay_empty, "field 'layEmpty'");
        target.layEmpty = finder.castView(view, R.id.lay_empty, "field 'layEmpty'");
        // A view that has both a field and a click handler is looked up once, and the same view
        // object receives the field and the listener.
        view = finder.findRequiredView(source, R.id.lay_ershoufang, "field 'layErshoufang' and method 'onClick'");
        target.layErshoufang = finder.castView(view, R.id.lay_ershoufang, "field 'layErshoufang'");
        // DebouncingOnClickListener ignores a further click that arrives before it re-enables
        // itself on the next main-thread post, so a quick double tap reaches onClick once. Each
        // listener passes the clicked view on, so onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_chuzufang_icon, "field 'ivChuzufangIcon'");
        target.ivChuzufangIcon = finder.castView(view, R.id.iv_chuzufang_icon, "field 'ivChuzufangIcon'");
        view = finder.findRequiredView(source, R.id.lay_chuzufang, "field 'layChuzufang' and method 'onClick'");
        target.layChuzufang = finder.castView(view, R.id.lay_chuzufang, "field 'layChuzufang'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_empty, "field 'ivEmpty'");
        target.ivEmpty = finder.castView(view, R.id.iv_empty, "field 'ivEmpty'");
        view = finder.findRequiredView(source, R.id.tv_empty_text, "field 'tvEmptyText'");
        target.tvEmptyText = finder.castView(view, R.id.tv_empty_text, "field 'tvEmptyText'");
        view = finder.findRequiredView(source, R.id.lab_fangyuan_more, "field 'labFangyuanMore' and method 'onClick'");
        target.labFangyuanMore = finder.castView(view, R.id.lab_fangyuan_more, "field 'labFangyuanMore'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.list_fangyuan, "field 'listFangyuan'");
        target.listFangyuan = finder.castView(view, R.id.list_fangyuan, "field 'listFangyuan'");
        view = finder.findRequiredView(source, R.id.lab_gonggao_more, "field 'labGonggaoMore' and method 'onClick'");
        target.labGonggaoMore = finder.castView(view, R.id.lab_gonggao_more, "field 'labGonggaoMore'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.list_gonggao, "field 'listGonggao'");
        target.listGonggao = finder.castView(view, R.id.list_gonggao, "field 'listGonggao'");
        view = finder.findRequiredView(source, R.id.plv_home, "field 'plvHome'");
        target.plvHome = finder.castView(view, R.id.plv_home, "field 'plvHome'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
        target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onClick'");
        target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'");
        target.editSearch = finder.castView(view, R.id.edit_search, "field 'editSearch'");
        view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
        target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
        view = finder.findRequiredView(source, R.id.lay_content, "field 'lay_content'");
        // lay_content is declared as a plain View, so the found view is stored without castView.
        target.lay_content = view;
        view = finder.findRequiredView(source, R.id.ll_chushoufang, "field 'll_chushoufang'");
        target.ll_chushoufang = finder.castView(view, R.id.ll_chushoufang, "field 'll_chushoufang'");
        view = finder.findRequiredView(source, R.id.ll_chuzefang, "field 'll_chuzefang'");
        target.ll_chuzefang = finder.castView(view, R.id.ll_chuzefang, "field 'll_chuzefang'");
        // lay_haiwaifang has only a click handler and no field, so it is neither stored here nor
        // cleared in unbind.
        view = finder.findRequiredView(source, R.id.lay_haiwaifang, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clearing the fields stops the fragment from holding the destroyed views. The listeners set
     * in bind stay attached to those views.
     */
    @Override
    public void unbind(T target) {
        target.convenientBanner = null;
        target.layEmpty = null;
        target.layErshoufang = null;
        target.ivChuzufangIcon = null;
        target.layChuzufang = null;
        target.ivEmpty = null;
        target.tvEmptyText = null;
        target.labFangyuanMore = null;
        target.listFangyuan = null;
        target.labGonggaoMore = null;
        target.listGonggao = null;
        target.plvHome = null;
        target.tvAddress = null;
        target.tvType = null;
        target.editSearch = null;
        target.titleLayout = null;
        target.lay_content = null;
        target.ll_chushoufang = null;
        target.ll_chuzefang = null;
    }
}
