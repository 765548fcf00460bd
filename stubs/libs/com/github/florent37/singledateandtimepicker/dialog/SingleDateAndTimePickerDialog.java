// Stand-in for SingleDateAndTimePicker's dialog and its Builder (library not served here): display()
// opens a dialog at the bottom of the screen around a SingleDateAndTimePicker bounded by the maximum
// date, in the main and background colours, and tells the DisplayListener it is shown; its OK button
// hands the picked Date to the Listener, and closing it tells the DisplayListener too. The platform
// picker shows the day, month and year, so the display options and curved() keep nothing.
package com.github.florent37.singledateandtimepicker.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;

import java.util.Date;

public class SingleDateAndTimePickerDialog {

    public interface Listener {
        void onDateSelected(Date date);
    }

    public interface DisplayListener {
        void onDisplayed(SingleDateAndTimePicker picker);

        void onClosed(SingleDateAndTimePicker picker);
    }

    public static class Builder {

        private final Context context;
        private int mainColor;
        private int backgroundColor;
        private Date maxDate;
        private Listener listener;
        private DisplayListener displayListener;
        private AlertDialog dialog;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder mainColor(int color) {
            this.mainColor = color;
            return this;
        }

        public Builder backgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public Builder bottomSheet() {
            return this;
        }

        public Builder curved() {
            return this;
        }

        public Builder displayMinutes(boolean display) {
            return this;
        }

        public Builder displayHours(boolean display) {
            return this;
        }

        public Builder displayDays(boolean display) {
            return this;
        }

        public Builder displayMonth(boolean display) {
            return this;
        }

        public Builder displayYears(boolean display) {
            return this;
        }

        public Builder displayDaysOfMonth(boolean display) {
            return this;
        }

        /** The latest date that can be picked. */
        public Builder maxDateRange(Date maxDate) {
            this.maxDate = maxDate;
            return this;
        }

        public Builder listener(Listener listener) {
            this.listener = listener;
            return this;
        }

        public Builder displayListener(DisplayListener displayListener) {
            this.displayListener = displayListener;
            return this;
        }

        public Builder display() {
            SingleDateAndTimePicker picker = new SingleDateAndTimePicker(context);
            picker.setBackgroundColor(backgroundColor);
            picker.setMaxDate(maxDate);
            dialog = new AlertDialog.Builder(context)
                    .setView(picker)
                    .setPositiveButton(android.R.string.ok, (d, which) -> listener.onDateSelected(picker.getDate()))
                    .setNegativeButton(android.R.string.cancel, null)
                    .create();
            dialog.setOnDismissListener(d -> displayListener.onClosed(picker));
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.show();
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(mainColor);
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(mainColor);
            displayListener.onDisplayed(picker);
            return this;
        }

        public void dismiss() {
            dialog.dismiss();
        }
    }
}
