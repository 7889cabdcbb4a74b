/*
 * Shows a full-screen, focusable popup that combines a list with minimum and maximum price inputs
 * and an order button. The content comes from inflate, and rows come from a Pop_Adapter1 given
 * through setAdapter. Picking a row stores its position, closes the popup and forwards the tap to
 * the optional listener. Clicks on the content root also close the popup.
 */
package com.obritor.code.handhouse.popwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.obritor.code.common.adapter.Pop_Adapter1;
import com.obritor.code.common.widget.FixedPopupWindow;
import com.obritor.fangjunzhi.R;

public class PopList2 extends FixedPopupWindow implements OnItemClickListener {

    /**
     * These fields are found in init and are package-visible, so other classes in this package can
     * read them.
     */
    EditText minprice, maxprice;
    Button  btn_to_order;

    public PopList2(View contentView) {
        super(contentView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
        init(contentView);
    }

    private void init(View contentView) {
        setBackgroundDrawable(new ColorDrawable(contentView.getResources().getColor(R.color.black_lucency_33)));
        setOutsideTouchable(true);
        // Adjust-resize lets the window shrink when the keyboard opens for the price fields, so
        // they stay visible.
        setSoftInputMode(LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        list = (ListView) contentView.findViewById(R.id.list);
        minprice = (EditText) contentView.findViewById(R.id.minprice);
        maxprice = (EditText) contentView.findViewById(R.id.maxprice);
        btn_to_order = (Button) contentView.findViewById(R.id.btn_to_order);
        // The listener is on the content root itself rather than on an out view. Only clicks that
        // reach the root, and are not consumed by a child, close the popup.
        contentView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        list.setOnItemClickListener(this);
    }

    ListView list;

    /**
     * Pass the returned view to the constructor; a null parent means the window size governs the
     * layout.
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
     * Requires setAdapter first, since adapter has no null check.
     */
    public void select(int seletion) {
        adapter.setSeclection(seletion);
    }

    OnItemClickListener lin;

    public void setOnItemClickListener(OnItemClickListener lin) {
        this.lin = lin;
    }

    /**
     * First the selection is stored, then the popup is dismissed, and last the listener is
     * notified. For example, row 1 leads to setSeclection(1), a dismiss, and then lin receiving 1
     * if lin is set.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        adapter.setSeclection(position);
        dismiss();
        if (lin != null)
            lin.onItemClick(parent, view, position, id);
    }
}
