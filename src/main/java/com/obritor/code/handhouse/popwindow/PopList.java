/*
 * Shows a full-screen, focusable popup that holds a list and records which row the user picks. The
 * caller builds the content with inflate, passes it to the constructor, then calls setAdapter. A
 * tap on a row stores its position in the adapter, closes the popup and passes the tap on to any
 * listener set with setOnItemClickListener. A tap on the view with id out also closes the popup.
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

import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.adapter.Pop_Adapter;

public class PopList extends PopupWindow implements OnItemClickListener {

    public PopList(View contentView) {
        super(contentView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
        init(contentView);
    }

    private void init(View contentView) {
        // A non-null background lets the popup respond to outside touches and the back key on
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

    /**
     * The parent is null, so the layout root's own layout attributes are not applied. The
     * constructor's window size decides the popup's size instead.
     */
    public static View inflate(Context context, int res) {
        return LayoutInflater.from(context).inflate(res, null);
    }

    Pop_Adapter adapter;

    public void setAdapter(Pop_Adapter adapter) {
        this.adapter = adapter;
        list.setAdapter(adapter);
    }

    public Pop_Adapter getAdapter() {
        return adapter;
    }

    /**
     * Call setAdapter first, because adapter is used here without a null check.
     */
    public void select(int seletion) {
        adapter.setSeclection(seletion);
    }

    OnItemClickListener lin;

    public void setOnItemClickListener(OnItemClickListener lin) {
        this.lin = lin;
    }

    /**
     * Order of steps: store the selection, close, then notify. For example, tapping row 2 calls
     * setSeclection(2), dismisses the popup, and then hands position 2 to lin if it is set.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        adapter.setSeclection(position);
        dismiss();
        if (lin != null)
            lin.onItemClick(parent, view, position, id);
    }
}
