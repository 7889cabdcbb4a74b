package com.obritor.code.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obritor.fangjunzhi.R;

import java.util.List;

/**
 * One column of the two-column ValuePicker: rows show String.valueOf(item) in a TextView with id
 * textView1, and the checked row is drawn in its selected state.
 */
public class SingleCheckedListAdapter extends BaseAdapter {
    private Context mContext;
    private List<?> mData;
    /**
     * -1 means no row is checked.
     */
    private int mCheckedPosition = -1;
    /**
     * The row view now drawn as checked, so a tap can move the mark without a full refresh.
     */
    private View mCheckedView;

    public SingleCheckedListAdapter(Context context, List<?> data) {
        mContext = context;
        mData = data;
    }

    /**
     * Replaces the rows; the checked position is kept.
     */
    public void setData(List<?> data) {
        mData = data;
        // The old row view may now show another row or none; getView records it again for the
        // checked position.
        mCheckedView = null;
        notifyDataSetChanged();
    }

    public void setCheckedPosition(int position) {
        // Only affects rows drawn afterwards; this does not refresh the list by itself.
        mCheckedPosition = position;
    }

    /**
     * Marks the tapped row of the left column at once.
     */
    public void setCheckedView(View view) {
        markChecked(view);
    }

    /**
     * Marks the tapped row of the right column at once (the right list is not refreshed on a tap).
     */
    public void setCheckedViewright(View view) {
        markChecked(view);
    }

    /**
     * Does not change mCheckedPosition; callers also call setCheckedPosition so the mark survives
     * a rebind.
     */
    private void markChecked(View view) {
        // A tap on the already checked view leaves it marked.
        if (mCheckedView != null && mCheckedView != view) {
            mCheckedView.setSelected(false);
        }
        // A null view only unmarks the previous one and clears the tracking.
        if (view != null) {
            view.setSelected(true);
        }
        mCheckedView = view;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.appb_item_single_checked, parent, false);
        }
        // The row layout must hold a TextView with id textView1.
        TextView textView = (TextView) convertView.findViewById(R.id.textView1);
        // String.valueOf shows a null item as the text "null".
        textView.setText(String.valueOf(getItem(position)));
        boolean checked = position == mCheckedPosition;
        // Set on every bind, since convertView may still carry the state of another row.
        textView.setSelected(checked);
        // Keeps mCheckedView pointing only at the view that shows the checked row; a reused view
        // that now shows another row drops out.
        if (checked) {
            mCheckedView = textView;
        } else if (mCheckedView == textView) {
            mCheckedView = null;
        }
        return convertView;
    }
}
