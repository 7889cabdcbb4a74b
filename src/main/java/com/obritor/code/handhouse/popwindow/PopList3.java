/*
 * Shows a focusable list popup that spans the full width but is only as tall as its content. The
 * caller inflates the content with inflate, passes it in, then attaches a Pop_Adapter3 with
 * setAdapter. Tapping a row records the position in the adapter, dismisses the popup and then
 * forwards the tap to the optional listener. The out view also dismisses it.
 */
package com.obritor.code.handhouse.popwindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.obritor.code.common.adapter.Pop_Adapter3;
import com.obritor.fangjunzhi.R;

public class PopList3 extends PopupWindow implements OnItemClickListener {

    public PopList3(View contentView) {
        // WRAP_CONTENT height makes the popup only as tall as its content, not the whole screen.
        super(contentView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
        init(contentView);
    }

    private void init(View contentView) {
        // The non-null background allows outside touches and the back key to close the popup on
        // older platform versions.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        list = (ListView) contentView.findViewById(R.id.list);
        contentView.findViewById(R.id.out).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        list.setOnItemClickListener(this);
    }

    ListView list;

    public static View inflate(Context context, int res) {
        return LayoutInflater.from(context).inflate(res, null);
    }

    Pop_Adapter3 adapter;

    public void setAdapter(Pop_Adapter3 adapter) {
        this.adapter = adapter;
        list.setAdapter(adapter);
    }

    public Pop_Adapter3 getAdapter() {
        return adapter;
    }

    /**
     * Needs setAdapter to have run, because adapter is used unguarded.
     */
    public void select(int seletion) {
        adapter.setSeclection(seletion);
    }

    OnItemClickListener lin;

    public void setOnItemClickListener(OnItemClickListener lin) {
        this.lin = lin;
    }

    /**
     * Sequence: setSeclection(position), dismiss, then lin. Tapping row 0 stores 0, closes the
     * popup and reports 0 if lin is set.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        adapter.setSeclection(position);
        dismiss();
        if (lin != null)
            lin.onItemClick(parent, view, position, id);
    }
}
