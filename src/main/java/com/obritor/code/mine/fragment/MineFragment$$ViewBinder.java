/*
 * Connects the personal page fragment to its layout. bind looks up each required id and stores
 * twelve of the views in the target's fields. It gives five views debounced click listeners that
 * all call the target's single onClick with the clicked view, so that method picks its action by
 * view id. unbind nulls the same twelve fields.
 */
package com.obritor.code.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.view.title.BaseTitleLayoutView;
import com.brirevel.sunrunframwork.weight.pulltorefresh.PullToRefreshGradationScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops binding with an error naming the quoted field if an id is missing, so
    // the layout must contain every id listed here.
    view = finder.findRequiredView(source, R.id.title_layout_view, "field 'titleLayoutView'");
    target.titleLayoutView = finder.castView(view, R.id.title_layout_view, "field 'titleLayoutView'");
    // iv_head gets no listener here; its click is set directly in the fragment's onCreateView.
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername'");
    target.tvUsername = finder.castView(view, R.id.tv_username, "field 'tvUsername'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_qushiming, "field 'tvQushiming' and method 'onClick'");
    target.tvQushiming = finder.castView(view, R.id.tv_qushiming, "field 'tvQushiming'");
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_fangyuanguanli, "field 'layFangyuanguanli' and method 'onClick'");
    target.layFangyuanguanli = finder.castView(view, R.id.lay_fangyuanguanli, "field 'layFangyuanguanli'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_kehuguanli, "field 'layKehuguanli' and method 'onClick'");
    target.layKehuguanli = finder.castView(view, R.id.lay_kehuguanli, "field 'layKehuguanli'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_head_layout, "field 'll_head_layout'");
    target.ll_head_layout = finder.castView(view, R.id.ll_head_layout, "field 'll_head_layout'");
    view = finder.findRequiredView(source, R.id.plv_home, "field 'plvHome'");
    target.plvHome = finder.castView(view, R.id.plv_home, "field 'plvHome'");
    view = finder.findRequiredView(source, R.id.ll_renzheng, "field 'll_renzheng'");
    target.ll_renzheng = finder.castView(view, R.id.ll_renzheng, "field 'll_renzheng'");
    view = finder.findRequiredView(source, R.id.ll_fangyuanguanli, "field 'll_fangyuanguanli'");
    target.ll_fangyuanguanli = finder.castView(view, R.id.ll_fangyuanguanli, "field 'll_fangyuanguanli'");
    view = finder.findRequiredView(source, R.id.ll_kehuguanli, "field 'll_kehuguanli'");
    target.ll_kehuguanli = finder.castView(view, R.id.ll_kehuguanli, "field 'll_kehuguanli'");
    // item_shezhi and item_shoucang have only a click handler and no field, so unbind has nothing
    // to clear for them.
    view = finder.findRequiredView(source, R.id.item_shezhi, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_shoucang, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.titleLayoutView = null;
    target.ivHead = null;
    target.tvUsername = null;
    target.tvPhone = null;
    target.tvQushiming = null;
    target.layFangyuanguanli = null;
    target.layKehuguanli = null;
    target.ll_head_layout = null;
    target.plvHome = null;
    target.ll_renzheng = null;
    target.ll_fangyuanguanli = null;
    target.ll_kehuguanli = null;
  }
}
