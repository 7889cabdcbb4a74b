/*
 * Shows a full-screen, focusable list popup built on FixedPopupWindow, with a tinted background
 * around the content. The layout comes from inflate and goes to the constructor; rows come from
 * the Pop_Adapter1 given to setAdapter. Picking a row stores its position through setSeclection,
 * dismisses the popup and then forwards the event to the optional external listener. The view with
 * id out also closes the popup.
 */
package com.obritor.code.handhouse.popwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.obritor.code.common.adapter.Pop_Adapter1;
import com.obritor.code.common.widget.FixedPopupWindow;
import com.obritor.fangjunzhi.R;

public class PopList1 extends FixedPopupWindow implements OnItemClickListener {

    public PopList1(View contentView) {
        super(contentView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
        init(contentView);
    }

    private void init(View contentView) {
        // The color resource tints the area around the content. Because this background is
        // non-null, outside touches and the back key can close the popup on older platform
        // versions.
        setBackgroundDrawable(new ColorDrawable(contentView.getResources().getColor(R.color.black_lucency_11)));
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

    /**
     * A null parent drops the layout root's layout attributes; the window's MATCH_PARENT size is
     * used instead.
     */
    public static View inflate(Context context, int res) {
        return LayoutInflater.from(context).inflate(res, null);
    }

    Pop_Adapter1 adapter;

    public void setAdapter(Pop_Adapter1 adapter) {
        this.adapter = adapter;
        list.setAdapter(adapter);
    }

    public Pop_Adapter1 getAdapter() {
        return adapter;
    }

    /**
     * setAdapter must come first, because adapter is dereferenced unguarded.
     */
    public void select(int seletion) {
        adapter.setSeclection(seletion);
    }

    OnItemClickListener lin;

    public void setOnItemClickListener(OnItemClickListener lin) {
        this.lin = lin;
    }

    /**
     * The adapter is updated before dismiss, and the external listener runs last. For example,
     * tapping position 3 calls setSeclection(3), closes the popup, then calls lin with 3 if lin is
     * set.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        adapter.setSeclection(position);
        dismiss();
        if (lin != null)
            lin.onItemClick(parent, view, position, id);
    }
}
