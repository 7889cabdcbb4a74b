/*
 * Shows a grid of choices in a focusable popup that spans the full width and wraps its content in
 * height. The content is built with inflate and must contain a grid with id gv and an out view
 * that closes the popup. Choosing a cell stores its position in the Pop_Adapter4 through
 * setSeclection, dismisses the popup and forwards the tap to the optional listener.
 */
package com.obritor.code.handhouse.popwindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.obritor.code.common.adapter.Pop_Adapter4;
import com.obritor.fangjunzhi.R;

public class PopList4 extends PopupWindow implements OnItemClickListener {

    public PopList4(View contentView) {
        super(contentView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
        init(contentView);
    }

    private void init(View contentView) {
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        // The field named list holds a GridView that is looked up by id gv.
        list = (GridView) contentView.findViewById(R.id.gv);
        contentView.findViewById(R.id.out).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // A color of 0 is fully transparent, so pressed cells get no selector highlight.
        list.setSelector(new ColorDrawable(0));
        list.setOnItemClickListener(this);
    }

    GridView list;

    public static View inflate(Context context, int res) {
        return LayoutInflater.from(context).inflate(res, null);
    }

    Pop_Adapter4 adapter;

    public void setAdapter(Pop_Adapter4 adapter) {
        this.adapter = adapter;
        list.setAdapter(adapter);
    }

    public Pop_Adapter4 getAdapter() {
        return adapter;
    }

    /**
     * Call setAdapter beforehand; adapter is used without a null check.
     */
    public void select(int seletion) {
        adapter.setSeclection(seletion);
    }

    OnItemClickListener lin;

    public void setOnItemClickListener(OnItemClickListener lin) {
        this.lin = lin;
    }

    /**
     * The adapter records the position before dismiss, and the external listener is called last.
     * For example, tapping cell 4 stores 4, closes the popup and passes 4 to lin if lin is set.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        adapter.setSeclection(position);
        dismiss();
        if (lin != null)
            lin.onItemClick(parent, view, position, id);
    }
}
