/*
 * Binds the add-listing screen's views to NewHousing_resourcesAddActivity's fields and wires their
 * callbacks through ButterKnife's Finder. bind looks up each id in the source, casts it to the
 * field's declared type and stores it on the target. Every row that accepts taps, plus the submit
 * button, gets a listener that forwards to the one target.onClick method, and the remark field's
 * text changes go to onContentChange. unbind clears the same fields in the same order. The
 * activity calls bind through ButterKnife.bind in onCreate and unbind through ButterKnife.unbind
 * in onDestroy, so the fields are only valid between those two calls.
 */
package com.obritor.code.mine.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obritor.code.common.widget.FlowCheckLayout;
import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.view.title.BaseTitleLayoutView;
import com.brirevel.sunrunframwork.weight.MultiImageUploadView;

/**
 * The type bound T extends the activity, so each assignment below reaches a package-private field
 * directly without reflection. Renaming or retyping a bound field in the activity has to be
 * matched here.
 */
public class NewHousing_resourcesAddActivity$$ViewBinder<T extends NewHousing_resourcesAddActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Runs the lookups in a fixed order and fails on the first required id that is missing. In
     * that case the fields assigned before the failure stay set and the later ones stay null.
     * source is whatever ButterKnife.bind passed; for this activity that is the activity itself.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup. Each listener is attached to the view just
        // found, before the variable is overwritten by the next lookup.
        View view;
        // findRequiredView throws rather than returning null when the id is absent, and puts the
        // quoted description into the message. That is why no null checks follow.
        view = finder.findRequiredView(source, R.id.title_layout_view, "field 'titleLayoutView'");
        // castView checks the found view against the field type and reports the same description
        // on a mismatch. So a layout that swaps a row's widget class fails here, at bind time,
        // instead of later in the activity.
        target.titleLayoutView = (BaseTitleLayoutView) finder.castView(view, R.id.title_layout_view, "field 'titleLayoutView'");
        view = finder.findRequiredView(source, R.id.upload_photo, "field 'uploadPhoto'");
        target.uploadPhoto = (MultiImageUploadView) finder.castView(view, R.id.upload_photo, "field 'uploadPhoto'");
        view = finder.findRequiredView(source, R.id.tv_loupan, "field 'tvLoupan'");
        target.tvLoupan = (TextView) finder.castView(view, R.id.tv_loupan, "field 'tvLoupan'");
        // The description names both the field and onClick because this one lookup serves both the
        // field and the click binding.
        view = finder.findRequiredView(source, R.id.lay_loupan, "field 'layLoupan' and method 'onClick'");
        target.layLoupan = (LinearLayout) finder.castView(view, R.id.lay_loupan, "field 'layLoupan'");
        // DebouncingOnClickListener drops a tap that arrives before the main thread re-enables
        // clicks after the previous one. That guard is shared by all such listeners, so two rows
        // tapped together open only one dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The row view itself is passed on, so the activity's onClick switches on
                // lay_loupan's id, not on the id of the tv_ text inside the row.
                target.onClick(p0);
            }
        });
        // Only the group is bound here; its checked-change listener is installed later by the
        // activity once the server data has arrived.
        view = finder.findRequiredView(source, R.id.radio_chuzu, "field 'radioChuzu'");
        target.radioChuzu = (RadioGroup) finder.castView(view, R.id.radio_chuzu, "field 'radioChuzu'");
        // Both price fields are typed as TextView, and the activity fills them from input dialogs
        // instead of direct typing.
        view = finder.findRequiredView(source, R.id.edit_chuzhu_price, "field 'editChuzhuPrice'");
        target.editChuzhuPrice = (TextView) finder.castView(view, R.id.edit_chuzhu_price, "field 'editChuzhuPrice'");
        view = finder.findRequiredView(source, R.id.edit_chushou_price, "field 'editChushouPrice'");
        target.editChushouPrice = (TextView) finder.castView(view, R.id.edit_chushou_price, "field 'editChushouPrice'");
        view = finder.findRequiredView(source, R.id.tv_mianji, "field 'tvMianji'");
        target.tvMianji = (TextView) finder.castView(view, R.id.tv_mianji, "field 'tvMianji'");
        view = finder.findRequiredView(source, R.id.tv_niandai, "field 'tvNiandai'");
        target.tvNiandai = (TextView) finder.castView(view, R.id.tv_niandai, "field 'tvNiandai'");
        view = finder.findRequiredView(source, R.id.tv_huxing, "field 'tvHuxing'");
        target.tvHuxing = (TextView) finder.castView(view, R.id.tv_huxing, "field 'tvHuxing'");
        // The household-layout row opens a multi-step dialog sequence in the activity; here it
        // only needs the shared click forwarding.
        view = finder.findRequiredView(source, R.id.lay_huxing, "field 'layHuxing' and method 'onClick'");
        target.layHuxing = (LinearLayout) finder.castView(view, R.id.lay_huxing, "field 'layHuxing'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The text and its row are bound as separate fields because the activity writes the text
        // and toggles or clicks the row independently.
        view = finder.findRequiredView(source, R.id.tv_louceng, "field 'tvLouceng'");
        target.tvLouceng = (TextView) finder.castView(view, R.id.tv_louceng, "field 'tvLouceng'");
        // lay_louceng and lay_mendong forward to the same onClick branch, which starts the
        // multi-level building query.
        view = finder.findRequiredView(source, R.id.lay_louceng, "field 'layLouceng' and method 'onClick'");
        target.layLouceng = (LinearLayout) finder.castView(view, R.id.lay_louceng, "field 'layLouceng'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_mendong, "field 'tvMendong'");
        target.tvMendong = (TextView) finder.castView(view, R.id.tv_mendong, "field 'tvMendong'");
        view = finder.findRequiredView(source, R.id.lay_mendong, "field 'layMendong' and method 'onClick'");
        target.layMendong = (LinearLayout) finder.castView(view, R.id.lay_mendong, "field 'layMendong'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The flow layout is bound without an adapter; the activity attaches a CheckboxAdapter
        // when the option data arrives.
        view = finder.findRequiredView(source, R.id.checkboxs_labels, "field 'checkboxsLabels'");
        target.checkboxsLabels = (FlowCheckLayout) finder.castView(view, R.id.checkboxs_labels, "field 'checkboxsLabels'");
        view = finder.findRequiredView(source, R.id.tv_yaoshi, "field 'tvYaoshi'");
        target.tvYaoshi = (TextView) finder.castView(view, R.id.tv_yaoshi, "field 'tvYaoshi'");
        view = finder.findRequiredView(source, R.id.lay_yaoshi, "field 'layYaoshi' and method 'onClick'");
        target.layYaoshi = (LinearLayout) finder.castView(view, R.id.lay_yaoshi, "field 'layYaoshi'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This lookup serves both the editRemark field and a text watcher, so the view is cast to
        // TextView again to reach addTextChangedListener.
        view = finder.findRequiredView(source, R.id.edit_remark, "field 'editRemark' and method 'onContentChange'");
        target.editRemark = (TextView) finder.castView(view, R.id.edit_remark, "field 'editRemark'");
        ((TextView) view).addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onContentChange(p0, p1, p2, p3);
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        });
        // tvInputNumber shows the remark length that onContentChange writes on each change.
        view = finder.findRequiredView(source, R.id.tv_inputNumber, "field 'tvInputNumber'");
        target.tvInputNumber = (TextView) finder.castView(view, R.id.tv_inputNumber, "field 'tvInputNumber'");
        view = finder.findRequiredView(source, R.id.tv_yezhu, "field 'tvYezhu'");
        target.tvYezhu = (TextView) finder.castView(view, R.id.tv_yezhu, "field 'tvYezhu'");
        view = finder.findRequiredView(source, R.id.tv_bakPhone, "field 'tvBakPhone'");
        target.tvBakPhone = (TextView) finder.castView(view, R.id.tv_bakPhone, "field 'tvBakPhone'");
        // lay_niandai is bound here, after the owner fields, although it is clickable like the
        // earlier rows; only the id matters, not the order.
        view = finder.findRequiredView(source, R.id.lay_niandai, "field 'layNiandai' and method 'onClick'");
        target.layNiandai = (LinearLayout) finder.castView(view, R.id.lay_niandai, "field 'layNiandai'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
        target.scrollview = (ScrollView) finder.castView(view, R.id.scrollview, "field 'scrollview'");
        // The submit button shares onClick with the rows, and the activity tells them apart by
        // view id.
        view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
        target.submit = (Button) finder.castView(view, R.id.submit, "field 'submit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
        target.tvPhone = (TextView) finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
        view = finder.findRequiredView(source, R.id.tvImageNumber, "field 'tvImageNumber'");
        target.tvImageNumber = (TextView) finder.castView(view, R.id.tvImageNumber, "field 'tvImageNumber'");
        // The three marker lines are stored as plain View with no cast, so any widget class in the
        // layout is accepted for them.
        view = finder.findRequiredView(source, R.id.redline1, "field 'redline1'");
        target.redline1 = view;
        view = finder.findRequiredView(source, R.id.redline2, "field 'redline2'");
        target.redline2 = view;
        view = finder.findRequiredView(source, R.id.redline3, "field 'redline3'");
        target.redline3 = view;
        view = finder.findRequiredView(source, R.id.tv_yongtu, "field 'tvYongtu'");
        target.tvYongtu = (TextView) finder.castView(view, R.id.tv_yongtu, "field 'tvYongtu'");
        view = finder.findRequiredView(source, R.id.tv_zhuangxiu, "field 'tvZhuangxiu'");
        target.tvZhuangxiu = (TextView) finder.castView(view, R.id.tv_zhuangxiu, "field 'tvZhuangxiu'");
        // line1 is looked up with the support library's R class instead of the app's R, so the
        // layout must contain a view carrying that library id.
        view = finder.findRequiredView(source, android.support.v4.R.id.line1, "field 'line1'");
        target.line1 = view;
        // The radio buttons are bound individually as well as through radioChuzu, so the activity
        // can refer to each one directly.
        view = finder.findRequiredView(source, R.id.radiobt2, "field 'radiobt2'");
        target.radiobt2 = (RadioButton) finder.castView(view, R.id.radiobt2, "field 'radiobt2'");
        view = finder.findRequiredView(source, R.id.radiobt1, "field 'radiobt1'");
        target.radiobt1 = (RadioButton) finder.castView(view, R.id.radiobt1, "field 'radiobt1'");
        view = finder.findRequiredView(source, R.id.radiobt3, "field 'radiobt3'");
        target.radiobt3 = (RadioButton) finder.castView(view, R.id.radiobt3, "field 'radiobt3'");
        view = finder.findRequiredView(source, R.id.lay_yongtu, "field 'layYongtu' and method 'onClick'");
        target.layYongtu = (LinearLayout) finder.castView(view, R.id.lay_yongtu, "field 'layYongtu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Each row from here on repeats the same pattern: required lookup, cast to LinearLayout,
        // then a debounced click forwarded to onClick.
        view = finder.findRequiredView(source, R.id.lay_zhuangxiu, "field 'layZhuangxiu' and method 'onClick'");
        target.layZhuangxiu = (LinearLayout) finder.castView(view, R.id.lay_zhuangxiu, "field 'layZhuangxiu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_chaoxiang, "field 'tvChaoxiang'");
        target.tvChaoxiang = (TextView) finder.castView(view, R.id.tv_chaoxiang, "field 'tvChaoxiang'");
        view = finder.findRequiredView(source, R.id.lay_chaoxiang, "field 'layChaoxiang' and method 'onClick'");
        target.layChaoxiang = (LinearLayout) finder.castView(view, R.id.lay_chaoxiang, "field 'layChaoxiang'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lay_zhujia, "field 'layZhujia' and method 'onClick'");
        target.layZhujia = (LinearLayout) finder.castView(view, R.id.lay_zhujia, "field 'layZhujia'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lay_soujia, "field 'laySoujia' and method 'onClick'");
        target.laySoujia = (LinearLayout) finder.castView(view, R.id.lay_soujia, "field 'laySoujia'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lay_mianji, "field 'layMianji' and method 'onClick'");
        target.layMianji = (LinearLayout) finder.castView(view, R.id.lay_mianji, "field 'layMianji'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The elevator, certificate and status rows each pair a tv_ value view with a clickable
        // lay_ row.
        view = finder.findRequiredView(source, R.id.tv_dianti, "field 'tvDianti'");
        target.tvDianti = (TextView) finder.castView(view, R.id.tv_dianti, "field 'tvDianti'");
        view = finder.findRequiredView(source, R.id.lay_dianti, "field 'layDianti' and method 'onClick'");
        target.layDianti = (LinearLayout) finder.castView(view, R.id.lay_dianti, "field 'layDianti'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_liangzhen, "field 'tvLiangzhen'");
        target.tvLiangzhen = (TextView) finder.castView(view, R.id.tv_liangzhen, "field 'tvLiangzhen'");
        view = finder.findRequiredView(source, R.id.lay_liangzhen, "field 'layLiangzhen' and method 'onClick'");
        target.layLiangzhen = (LinearLayout) finder.castView(view, R.id.lay_liangzhen, "field 'layLiangzhen'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_zhuangtai, "field 'tvZhuangtai'");
        target.tvZhuangtai = (TextView) finder.castView(view, R.id.tv_zhuangtai, "field 'tvZhuangtai'");
        view = finder.findRequiredView(source, R.id.lay_zhuangtai, "field 'layZhuangtai' and method 'onClick'");
        target.layZhuangtai = (LinearLayout) finder.castView(view, R.id.lay_zhuangtai, "field 'layZhuangtai'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The owner name row has no tv_ partner bound next to it; its value view tvYezhu was bound
        // earlier.
        view = finder.findRequiredView(source, R.id.lay_name, "field 'layName' and method 'onClick'");
        target.layName = (LinearLayout) finder.castView(view, R.id.lay_name, "field 'layName'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // lay_phone and lay_bakPhone are clickable rows whose values, tvPhone and tvBakPhone, are
        // bound elsewhere in this method.
        view = finder.findRequiredView(source, R.id.lay_phone, "field 'layPhone' and method 'onClick'");
        target.layPhone = (LinearLayout) finder.castView(view, R.id.lay_phone, "field 'layPhone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lay_bakPhone, "field 'layBakPhone' and method 'onClick'");
        target.layBakPhone = (LinearLayout) finder.castView(view, R.id.lay_bakPhone, "field 'layBakPhone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
        target.tvSex = (TextView) finder.castView(view, R.id.tv_sex, "field 'tvSex'");
        view = finder.findRequiredView(source, R.id.lay_sexs, "field 'laySexs' and method 'onClick'");
        target.laySexs = (LinearLayout) finder.castView(view, R.id.lay_sexs, "field 'laySexs'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // soujiaLimitLine is another plain View that the activity only shows or hides.
        view = finder.findRequiredView(source, R.id.soujia_limit_line, "field 'soujiaLimitLine'");
        target.soujiaLimitLine = view;
        // These two fields keep their snake_case names in both the description and the assignment,
        // matching the activity's declarations.
        view = finder.findRequiredView(source, R.id.lay_lp_type, "field 'lay_lp_type' and method 'onClick'");
        target.lay_lp_type = (LinearLayout) finder.castView(view, R.id.lay_lp_type, "field 'lay_lp_type'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_lp_type, "field 'tv_lp_type'");
        target.tv_lp_type = (TextView) finder.castView(view, R.id.tv_lp_type, "field 'tv_lp_type'");
    }

    /**
     * Clears each field that bind assigned. The listeners stay attached to the views, so a click
     * delivered after unbind would still call onClick on the target.
     */
    @Override
    public void unbind(T target) {
        // After this, any activity code that reads a bound field sees null.
        target.titleLayoutView = null;
        target.uploadPhoto = null;
        target.tvLoupan = null;
        target.layLoupan = null;
        target.radioChuzu = null;
        target.editChuzhuPrice = null;
        target.editChushouPrice = null;
        target.tvMianji = null;
        target.tvNiandai = null;
        target.tvHuxing = null;
        target.layHuxing = null;
        target.tvLouceng = null;
        target.layLouceng = null;
        target.tvMendong = null;
        target.layMendong = null;
        target.checkboxsLabels = null;
        target.tvYaoshi = null;
        target.layYaoshi = null;
        target.editRemark = null;
        target.tvInputNumber = null;
        target.tvYezhu = null;
        target.tvBakPhone = null;
        target.layNiandai = null;
        target.scrollview = null;
        target.submit = null;
        target.tvPhone = null;
        target.tvImageNumber = null;
        target.redline1 = null;
        target.redline2 = null;
        target.redline3 = null;
        target.tvYongtu = null;
        target.tvZhuangxiu = null;
        target.line1 = null;
        target.radiobt2 = null;
        target.radiobt1 = null;
        target.radiobt3 = null;
        target.layYongtu = null;
        target.layZhuangxiu = null;
        target.tvChaoxiang = null;
        target.layChaoxiang = null;
        target.layZhujia = null;
        target.laySoujia = null;
        target.layMianji = null;
        target.tvDianti = null;
        target.layDianti = null;
        target.tvLiangzhen = null;
        target.layLiangzhen = null;
        target.tvZhuangtai = null;
        target.layZhuangtai = null;
        target.layName = null;
        target.layPhone = null;
        target.layBakPhone = null;
        target.tvSex = null;
        target.laySexs = null;
        target.soujiaLimitLine = null;
        target.lay_lp_type = null;
        target.tv_lp_type = null;
    }
}
