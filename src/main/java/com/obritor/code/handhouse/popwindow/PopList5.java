/*
 * Shows a focusable list popup that spans the full width and wraps its content in height, with
 * rows from a Pop_Adapter1. The caller inflates the layout with inflate, hands it to the
 * constructor and then calls setAdapter. Picking a row stores its position in the adapter,
 * dismisses the popup and forwards the tap to the optional listener. The out view also closes the
 * popup.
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

import com.obritor.code.common.adapter.Pop_Adapter1;
import com.obritor.fangjunzhi.R;

public class PopList5 extends PopupWindow implements OnItemClickListener {

    public PopList5(View contentView) {
        // With WRAP_CONTENT height, the popup is only as tall as its inflated content.
        super(contentView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
        init(contentView);
    }

    private void init(View contentView) {
        // A non-null background enables closing on outside touch and back press on older platform
        // versions.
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

    Pop_Adapter1 adapter;

    public void setAdapter(Pop_Adapter1 adapter) {
        this.adapter = adapter;
        list.setAdapter(adapter);
    }

    public Pop_Adapter1 getAdapter() {
        return adapter;
    }

    /**
     * Depends on setAdapter having been called; adapter is not null-checked.
     */
    public void select(int seletion) {
        adapter.setSeclection(seletion);
    }

    OnItemClickListener lin;

    public void setOnItemClickListener(OnItemClickListener lin) {
        this.lin = lin;
    }

    /**
     * Steps run in a fixed order: store the selection, close the popup, then notify lin. For
     * example, row 5 gives setSeclection(5), a dismiss, and then lin receiving 5.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        adapter.setSeclection(position);
        dismiss();
        if (lin != null)
            lin.onItemClick(parent, view, position, id);
    }
}
