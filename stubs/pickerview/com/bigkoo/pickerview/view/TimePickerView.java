// Replacement of Android-PickerView 4.x (TimePickerView), written from the app's calls.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

/**
 * Hands on to the platform's date picker dialog, then its time picker dialog when hour or minute
 * is asked for, both starting at now. Confirming the last one reports the date; cancel reports nothing.
 */
public class TimePickerView {
    private final TimePickerBuilder mBuilder;

    public TimePickerView(TimePickerBuilder builder) {
        mBuilder = builder;
    }

    public void show() {
        final Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(mBuilder.context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                calendar.set(year, month, day);
                // Only the hour and minute flags are read: the date dialog always opens and there
                // is no seconds column, unlike Android-PickerView, whose type flags pick which
                // wheels show, seconds included.
                if (mBuilder.type[3] || mBuilder.type[4]) {
                    showTime(calendar);
                } else {
                    // The view argument is null in this stub, unlike Android-PickerView, which
                    // passes the view that was clicked.
                    mBuilder.listener.onTimeSelect(calendar.getTime(), null);
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        style(dialog, dialog);
    }

    private void showTime(final Calendar calendar) {
        TimePickerDialog dialog = new TimePickerDialog(mBuilder.context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hour, int minute) {
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                calendar.set(Calendar.SECOND, 0);
                mBuilder.listener.onTimeSelect(calendar.getTime(), null);
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
        style(dialog, dialog);
    }

    private void style(AlertDialog dialog, DialogInterface.OnClickListener buttons) {
        if (mBuilder.titleText != null) {
            TextView title = new TextView(mBuilder.context);
            int pad = (int) (16 * mBuilder.context.getResources().getDisplayMetrics().density);
            title.setPadding(pad, pad, pad, pad);
            title.setText(mBuilder.titleText);
            if (mBuilder.titleColor != 0) {
                title.setTextColor(mBuilder.titleColor);
            }
            if (mBuilder.titleSize > 0) {
                title.setTextSize(mBuilder.titleSize);
            }
            dialog.setCustomTitle(title);
        }
        if (mBuilder.submitText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, mBuilder.submitText, buttons);
        }
        if (mBuilder.cancelText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, mBuilder.cancelText, buttons);
        }
        if (mBuilder.bgColor != 0 && dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(mBuilder.bgColor));
        }
        dialog.show();
        if (mBuilder.submitColor != 0) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(mBuilder.submitColor);
        }
        if (mBuilder.cancelColor != 0) {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(mBuilder.cancelColor);
        }
    }
}
