/*
 * Compound view that shows two ListViews side by side, both filled from a DataProvider: the left
 * list holds top-level entries and the right list holds the children of the checked left entry.
 * The constructors only store the context. initialize() must be called afterwards to inflate the
 * layout and wire the lists. setDataProvider must come before that call, or be followed by
 * refreshData, because the adapters read mProvider when they are built. Clicks keep mPosLeft,
 * mPosRight and mCurRight in step and then notify the optional listeners.
 */
package com.obritor.code.handhouse.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.obritor.code.common.adapter.SingleCheckedListAdapter;
import com.obritor.fangjunzhi.R;

public class ValuePicker extends LinearLayout {
    private Context mContext;
    private LayoutInflater mInflater;
    private ListView lvLeft, lvRight;
    private Object mCurLeft, mCurRight;

    /**
     * The default provider serves the static tables in DataProvider until setDataProvider replaces
     * it.
     */
    private DataProvider mProvider = new DataProvider();
    /**
     * Left starts at 0 and right at -1, so the first left entry is checked and no right entry is.
     */
    private int mPosLeft = 0, mPosRight = -1;

    public View.OnClickListener leftListener;
    public View.OnClickListener mListener;


    public int getmPosLeft() {
        return mPosLeft;
    }

    public int getmPosRight() {
        return mPosRight;
    }

    public void setButtonOnClickListener(View.OnClickListener listener) {
        mListener = listener;
    }

    public void setLeftOnClickListener(View.OnClickListener l) {
        leftListener = l;
    }

    public ValuePicker(Context context) {
        super(context);
        init(context);
    }

    public ValuePicker(Context context, AttributeSet attrset) {
        super(context, attrset);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
    }

    public void initialize() {
        initView();
    }

    /**
     * 设置数据提供者
     *
     * @param provider
     */
    public void setDataProvider(DataProvider provider) {
        mProvider = provider;
    }

    private void initView() {
        mInflater = LayoutInflater.from(mContext);
        View mView = mInflater.inflate(R.layout.custom_twofold_listview, this);
        lvLeft = (ListView) mView.findViewById(R.id.lvLeft);
        lvRight = (ListView) mView.findViewById(R.id.lvRight);
        refreshData();
    }

    /**
     * Builds fresh adapters from the current positions on each call, so it can be called after a
     * provider change to show the new data; the click handlers capture these adapters.
     */
    public void refreshData() {
        final SingleCheckedListAdapter lAdapter = new SingleCheckedListAdapter(mContext, mProvider.getLefts());
        lAdapter.setCheckedPosition(mPosLeft);
        lvLeft.setAdapter(lAdapter);

        final SingleCheckedListAdapter rAdapter = new SingleCheckedListAdapter(mContext, mProvider.getRights(mPosLeft));
        rAdapter.setCheckedPosition(mPosRight);
        lvRight.setAdapter(rAdapter);

        lvLeft.setOnItemClickListener(new AdapterView.OnItemClickListener()

        {
            @Override
            public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {
                final View view1 = view.findViewById(R.id.textView1);
                // Changing the left item drops the right value and its index.
                mCurRight = null;
                mPosRight = -1;
                lAdapter.setCheckedPosition(position);
                lAdapter.setCheckedView(view1);

                mPosLeft = position;
                // The right adapter's checked position is cleared along with its data change.
                rAdapter.setCheckedPosition(mPosRight);
                // The right list is refilled with the children of the newly clicked left position.
                rAdapter.setData(mProvider.getRights(mPosLeft));
                lAdapter.notifyDataSetChanged();
                if (leftListener != null) {
                    leftListener.onClick(view1);
                }
            }
        });

        lvRight.setOnItemClickListener(new AdapterView.OnItemClickListener()

        {
            @Override
            public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {
                mPosRight = position;
                final View view1 = view.findViewById(R.id.textView1);
                rAdapter.setCheckedPosition(position);
                rAdapter.setCheckedViewright(view1);
                // The value is looked up again from the provider, not read from the adapter, so
                // mCurRight matches what getRight returns for the two stored positions.
                mCurRight = mProvider.getRight(mPosLeft, mPosRight);
                if (mListener != null) {
                    mListener.onClick(view1);
                }
            }
        });
    }


    /**
     * Reads from the provider at mPosLeft on every call, so it follows left clicks; the result is
     * an unchecked cast to whatever T the caller expects.
     */
    public <T> T getLeftVaue() {
        return (T) mProvider.getLeft(mPosLeft);
    }

    public void setLeftValue(Object value) {
        mCurLeft = value;
    }

    /**
     * Null until a right entry is clicked or setRightValue is called, and reset to null by each
     * left click.
     */
    public <T> T getRightValue() {
        return (T) mCurRight;
    }

    public void setRightValue(Object value) {
        mCurRight = value;
    }
}
