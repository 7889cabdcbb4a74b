/*
 * Adapts a list of SelItem groups to an expandable list in which each group with a non-null child
 * list has exactly one child row. That row holds a tag flow of the group's children and a pair of
 * min/max edit fields, which are visible only for the group with the area title. The row's tag
 * adapter toggles each child's isSelect, and a group is single-select unless it has the
 * multi-select title. Typing into the fields writes their text into the bound group's extra slots,
 * while clicking any tag clears the fields and resets extra, so selected tags and a typed range
 * replace each other.
 */
package com.obritor.code.common.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obritor.code.handhouse.TagFlowLayout;
import com.obritor.code.handhouse.customview.FlowLayout;
import com.obritor.code.handhouse.mode.SelItem;
import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.utils.EmptyDeal;

import java.util.ArrayList;
import java.util.List;

public class ExpTestAdapter extends ExpAdapter<SelItem> {

    /**
     * Prefill texts for the min and max fields, set only by the three-argument constructor. Any
     * non-empty value is written into its field each time a child row is bound.
     */
    private String lowArea;
    private String highArea;

    public ExpTestAdapter(Activity act) {
        super(act);
    }

    /**
     * The given list becomes mListData by reference, so later changes to it are seen by the
     * adapter.
     */
    public ExpTestAdapter(Activity act, List mListData) {
        super(act);
        this.mListData = mListData;
    }

    public ExpTestAdapter(Activity act, String lowArea, String highArea) {
        super(act);
        this.lowArea = lowArea;
        this.highArea = highArea;
    }

    @Override
    public int getGroupCount() {
        return EmptyDeal.size(mListData);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // One flow layout draws all of a group's children, so a group reports a single child row
        // when _childs exists and none when it is null, however many children it holds.
        return getGroup(groupPosition)._childs != null ? 1 : 0;
    }

    @Override
    public SelItem getGroup(int groupPosition) {
        return mListData.get(groupPosition);
    }

    @Override
    public SelItem getChild(int groupPosition, int childPosition) {
        // With at most one child row, only position 0 is requested, so this returns the first
        // child item while the row itself renders the whole list.
        return mListData.get(groupPosition).get_childs().get(childPosition);
    }

    @Override
    public View getGroupView(int groupPosition, boolean b, View view, ViewGroup viewGroup) {
        GroupViewHoder groupViewHoder;
        if (view == null) {
            view = LayoutInflater.from(mAct).inflate(R.layout.iitem_exp_group, null);
            groupViewHoder = new GroupViewHoder();
            groupViewHoder.tvGroutTitle = (TextView) view.findViewById(R.id.tv_group_title);
            groupViewHoder.ivIcon = (ImageView) view.findViewById(R.id.iv_group_icon);
            view.setTag(groupViewHoder);
        } else {
            groupViewHoder = (GroupViewHoder) view.getTag();
        }
        groupViewHoder.tvGroutTitle.setText(mListData.get(groupPosition).getTitle());
        return view;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean b, View view, ViewGroup viewGroup) {

        final SelItem groupItem = mListData.get(groupPosition);
        final ClildViewHoder hoder;
        if (view == null) {
            view = LayoutInflater.from(mAct).inflate(R.layout.iitem_exp_child, null);
            hoder = new ClildViewHoder(view);
            view.setTag(hoder);
        } else {
            hoder = (ClildViewHoder) view.getTag();
        }
        // A new tag adapter is built on every bind, even for a recycled row, so the tags always
        // reflect the current group's children. Its itemClick hook clears the range fields before
        // a tag is toggled.
        ChildGridAdapter childGridAdapter = new ChildGridAdapter(groupItem.get_childs()) {
            @Override
            public void itemClick() {
                hoder.clearEdit();
                super.itemClick();
            }
        };

        hoder.gridView.setHasLimitLine(false);
        hoder.gridView.setAdapter(childGridAdapter);
        hoder.gridView.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                hoder.clearEdit();
                return false;
            }
        });
        // Only the group whose title matches this label allows several selected tags; every other
        // group is single-select.
        childGridAdapter.isMulit = "特色标签".equals(groupItem.getTitle());
        if ("建筑面积".equals(groupItem.getTitle())) {
            hoder.lin_bottom.setVisibility(View.VISIBLE);
        } else {
            hoder.lin_bottom.setVisibility(View.GONE);
        }
        // The group must be bound before the prefill below, because setText fires this holder's
        // watcher, which writes into the bound group's extra.
        hoder.bindSelItem(groupItem);
        if (!TextUtils.isEmpty(lowArea)) {
            hoder.minprice.setText(lowArea);
        }
        if (!TextUtils.isEmpty(highArea)) {
            hoder.maxprice.setText(highArea);
        }
        return view;
    }

    /**
     * Tag adapter whose clicks change isSelect on the shared SelItem children and then redraw
     * through notifyDataChanged; itemClick is an empty hook called just before the toggle.
     */
    class ChildGridAdapter extends TagAdapter<SelItem> {
        boolean isMulit = false;

        public ChildGridAdapter(List<SelItem> list) {
            super(list);
        }

        @Override
        public View getView(FlowLayout parent, final int position, final SelItem item) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city_bg_normal, parent, false);
            final TextView tv_child_title = (TextView) inflate.findViewById(R.id.tv_child_title);
            tv_child_title.setText(item.getTitle());
            tv_child_title.setSelected(item.isSelect);
            if (isMulit) {
            }
            tv_child_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // single-select mode: deselect every other tag
                    if (!isMulit) {
                        // Example: tags A, B and C with B selected; clicking A clears B here, then
                        // A flips to selected. Clicking an already selected tag clears the others
                        // and flips it off, so a single-select group can end with nothing
                        // selected.
                        for (int i = 0; i < mTagDatas.size(); i++) {
                            if (position != i) {
                                mTagDatas.get(i).isSelect = false;
                            }
                        }
                    }
                    // itemClick runs before the toggle, so in this adapter the range fields are
                    // already cleared when the tag changes.
                    itemClick();
                    item.isSelect = !item.isSelect;
                    notifyDataChanged();
                }
            });
            return inflate;
        }

        public void itemClick() {
        }
    }

    /**
     * Child row holder that also acts as the TextWatcher for both range fields, copying their text
     * into the bound group's extra on every change.
     */
    class ClildViewHoder implements TextWatcher {
        TagFlowLayout gridView;
        EditText maxprice;
        EditText minprice;
        SelItem groupItem;
        LinearLayout lin_bottom;

        public ClildViewHoder(View view) {
            gridView = (TagFlowLayout) view.findViewById(R.id.gv_child_view);
            lin_bottom = (LinearLayout) view.findViewById(R.id.lin_bottom);
            maxprice = (EditText) view.findViewById(R.id.maxprice);
            minprice = (EditText) view.findViewById(R.id.minprice);
            // Each field keeps its watcher in its tag, so whatever watcher is stored there is
            // removed before this holder is attached.
            maxprice.removeTextChangedListener((TextWatcher) maxprice.getTag());
            maxprice.addTextChangedListener(this);
            maxprice.setTag(this);
            minprice.removeTextChangedListener((TextWatcher) maxprice.getTag());
            minprice.addTextChangedListener(this);
            minprice.setTag(this);
        }

        public void bindSelItem(SelItem groupItem) {
            this.groupItem = groupItem;
        }

        /**
         * Replaces extra with a fresh two-slot array and then clears both fields. Each setText
         * fires onTextChanged, which refills the slots from the fields, so after both calls the
         * slots hold the fields' now-empty text.
         */
        public void clearEdit() {
            groupItem.extra = new Object[2];
            maxprice.setText("");
            minprice.setText("");
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Both slots are rewritten from the fields on a change to either field, min into slot
            // 0 and max into slot 1, so extra must already hold at least two slots.
            groupItem.extra[0] = minprice.getText().toString();
            groupItem.extra[1] = maxprice.getText().toString();
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

    class GroupViewHoder {
        TextView tvGroutTitle;
        ImageView ivIcon;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
}
