package com.obritor.code.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.aigestudio.wheelpicker.widgets.WheelDatePicker;
import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.uiutils.UIUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 滚轮选择对话框: a year or a date is chosen on a wheel; 确定 writes it into the given TextView and
 * then tells the listener.
 */
public class ChooseDialogUtil {
    /**
     * The first year the year chooser offers.
     */
    public static final int MIN_YEAR = 1900;
    /**
     * The form dates are written in.
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd";

    /**
     * 年份选择: years from MIN_YEAR to this year, starting at the year the TextView shows (this year
     * when it shows none). 确定 writes the year as digits.
     */
    public void showYearChooser(Activity that, final TextView target, final WheelPicker.OnItemSelectedListener listener) {
        // The upper bound comes from the device clock at the time the dialog opens.
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        List<Integer> years = new ArrayList<>();
        // Both ends are included: the list has currentYear - MIN_YEAR + 1 entries.
        for (int year = MIN_YEAR; year <= currentYear; year++) {
            years.add(year);
        }
        final WheelPicker picker = new WheelPicker(that);
        picker.setData(years);
        // The default is the last entry, this year.
        int selected = years.size() - 1;
        try {
            // Empty or non-numeric text throws NumberFormatException and leaves the default.
            int shown = Integer.parseInt(target.getText().toString().trim());
            // Years outside the offered range are ignored rather than clamped.
            if (shown >= MIN_YEAR && shown <= currentYear) {
                // The index is the offset from MIN_YEAR, e.g. 1950 gives position 50.
                selected = shown - MIN_YEAR;
            }
        } catch (NumberFormatException e) {
            // nothing chosen yet
        }
        picker.setSelectedItemPosition(selected);

        showWheelDialog(that, "选择年份", picker, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = picker.getCurrentItemPosition();
                Object data = picker.getData().get(position);
                // The Integer is written as plain digits, which the parse above reads back when
                // the dialog opens again.
                target.setText(String.valueOf(data));
                if (listener != null) {
                    listener.onItemSelected(picker, data, position);
                }
            }
        });
    }

    /**
     * 日期选择: starts at the date the TextView shows (today when it shows none). 确定 writes the date
     * as yyyy-MM-dd.
     */
    public void showDateChooser(Activity that, final TextView target, final WheelDatePicker.OnDateSelectedListener listener) {
        // The same format reads the current text and writes the chosen date, so a written date
        // opens again at itself.
        final SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.CHINA);
        final WheelDatePicker picker = new WheelDatePicker(that);
        try {
            // Empty or unparsable text throws ParseException and leaves the picker at its default.
            Date shown = format.parse(target.getText().toString().trim());
            Calendar c = Calendar.getInstance();
            c.setTime(shown);
            picker.setSelectedYear(c.get(Calendar.YEAR));
            // Calendar months count from 0 and the picker from 1, so January (0) becomes 1.
            picker.setSelectedMonth(c.get(Calendar.MONTH) + 1);
            picker.setSelectedDay(c.get(Calendar.DAY_OF_MONTH));
        } catch (ParseException e) {
            // nothing chosen yet: the picker starts at today
        }

        showWheelDialog(that, "选择日期", picker, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Date date = picker.getCurrentDate();
                target.setText(format.format(date));
                if (listener != null) {
                    listener.onDateSelected(picker, date);
                }
            }
        });
    }

    /**
     * The wheel fills the width of the container and wraps its height.
     */
    private Dialog showWheelDialog(Activity that, String title, View wheel, final View.OnClickListener onOk) {
        View dialogView = View.inflate(that, R.layout.appa_dialog_wheel, null);
        ((TextView) dialogView.findViewById(R.id.appa_wheel_title)).setText(title);
        ((FrameLayout) dialogView.findViewById(R.id.appa_wheel_container)).addView(wheel,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        final Dialog dialog = UIUtils.createDialog(that, dialogView, true);
        // Cancel only closes the dialog; the listener is not called and the TextView keeps its
        // text.
        dialogView.findViewById(R.id.appa_wheel_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.appa_wheel_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the value is written and the listener runs.
                dialog.dismiss();
                onOk.onClick(v);
            }
        });
        return dialog;
    }
}
