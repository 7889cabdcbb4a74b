/*
 * Binds the add-selection screen's views to its activity's fields and wires two click handlers.
 * bind looks up six views by id inside source, casts each one to its field's type and stores it on
 * target; findRequiredView fails with the quoted description when an id is absent from the layout.
 * The search button and the unit-number field get debounced listeners that call the activity's
 * no-argument onClick and onClick(View). unbind clears the same six fields, so the activity must
 * not touch them after it.
 */
package com.obritor.code.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.view.title.BaseTitleLayoutView;

public class Housing_SelectAddActivity$$ViewBinder<T extends com.obritor.code.mine.activity.Housing_SelectAddActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        //---------------------------------------
        view = (View) finder.findRequiredView(source, R.id.but_search, "field 'butSubmit' and method 'onClick'");
        target.butSubmit = finder.castView(view, R.id.but_search, "field 'butSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Clicks on the search button go to the parameterless onClick, which starts the
                // building search.
                target.onClick();
            }
        });
        //---------------------------------------
        view = (View) finder.findRequiredView(source, R.id.edit_building, "field 'mBuildingEditText'");
        target.mBuildingEditText = finder.castView(view, R.id.edit_building, "field 'mBuildingEditText'");
        //---------------------------------------
        view = (View) finder.findRequiredView(source, R.id.edit_menton_number, "field 'mMentonNumberEditText' and method 'onClick'");
        target.mMentonNumberEditText = finder.castView(view, R.id.edit_menton_number, "field 'mMentonNumberEditText'");
        // The unit-number field is both bound and clickable; its click goes to the overload that
        // takes the view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        //---------------------------------------
        view = (View) finder.findRequiredView(source, R.id.edit_floor_number, "field 'mFloorNumberEditText'");
        target.mFloorNumberEditText = finder.castView(view, R.id.edit_floor_number, "field 'mFloorNumberEditText'");
        //---------------------------------------
        view = (View) finder.findRequiredView(source, R.id.edit_room_number, "field 'mRoomNumberEditText'");
        target.mRoomNumberEditText = finder.castView(view, R.id.edit_room_number, "field 'mRoomNumberEditText'");
        //---------------------------------------
        view = (View) finder.findRequiredView(source, R.id.title_layout_view, "field 'mBaseTitleLayoutView'");
        target.mBaseTitleLayoutView = finder.castView(view, R.id.title_layout_view, "field 'mBaseTitleLayoutView'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are nulled; the listeners set in bind stay on the views.
        target.butSubmit = null;
        target.mBuildingEditText = null;
        target.mMentonNumberEditText = null;
        target.mFloorNumberEditText = null;
        target.mRoomNumberEditText = null;
        target.mBaseTitleLayoutView = null;
    }
}
