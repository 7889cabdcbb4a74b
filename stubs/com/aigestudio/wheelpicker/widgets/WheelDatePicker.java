// Stand-in for the aigestudio WheelDatePicker view, which can't be had here: three NumberPickers
// (year, month, day; today at first) and the date they show.
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

public class WheelDatePicker extends LinearLayout {

    public interface OnDateSelectedListener {
        void onDateSelected(WheelDatePicker picker, Date date);
    }

    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;

    public WheelDatePicker(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        Calendar today = Calendar.getInstance();
        int year = today.get(Calendar.YEAR);
        yearPicker = addPicker(year - 100, year + 100, year);
        monthPicker = addPicker(1, 12, today.get(Calendar.MONTH) + 1);
        NumberPicker.OnValueChangeListener keepDayInMonth = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        };
        yearPicker.setOnValueChangedListener(keepDayInMonth);
        monthPicker.setOnValueChangedListener(keepDayInMonth);
        dayPicker = addPicker(1, today.getActualMaximum(Calendar.DAY_OF_MONTH), today.get(Calendar.DAY_OF_MONTH));
    }

    private NumberPicker addPicker(int min, int max, int value) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /**
     * Keeps the day within the chosen month (e.g. 31 becomes 28 in a February).
     */
    private void updateDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        dayPicker.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public void setSelectedYear(int year) {
        yearPicker.setValue(year);
        updateDays();
    }

    /**
     * month: 1 to 12.
     */
    public void setSelectedMonth(int month) {
        monthPicker.setValue(month);
        updateDays();
    }

    public void setSelectedDay(int day) {
        dayPicker.setValue(day);
    }

    /**
     * The chosen day at 00:00.
     */
    public Date getCurrentDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(yearPicker.getValue(), monthPicker.getValue() - 1, dayPicker.getValue());
        return c.getTime();
    }
}
