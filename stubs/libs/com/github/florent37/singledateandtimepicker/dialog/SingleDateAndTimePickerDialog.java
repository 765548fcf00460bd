// Stand-in for SingleDateAndTimePicker's dialog and its Builder (library not served here): display()
// opens a dialog around a SingleDateAndTimePicker bounded by the maximum date, tells the
// DisplayListener it is shown, and its OK button hands the picked Date to the Listener; closing it
// tells the DisplayListener too.
package com.github.florent37.singledateandtimepicker.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.Button;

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

    private final Builder builder;
    private AlertDialog dialog;
    private SingleDateAndTimePicker picker;

    private SingleDateAndTimePickerDialog(Builder builder) {
        this.builder = builder;
    }

    private void display() {
        picker = new SingleDateAndTimePicker(builder.context);
        if (builder.backgroundColor != null) {
            picker.setBackgroundColor(builder.backgroundColor);
        }
        if (builder.maxDate != null) {
            picker.setMaxDate(builder.maxDate);
        }
        dialog = new AlertDialog.Builder(builder.context)
                .setView(picker)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    if (builder.listener != null) {
                        builder.listener.onDateSelected(picker.getDate());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.setOnDismissListener(d -> {
            if (builder.displayListener != null) {
                builder.displayListener.onClosed(picker);
            }
        });
        if (builder.bottomSheet && dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
        dialog.show();
        if (builder.mainColor != null) {
            Button ok = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            Button cancel = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            if (ok != null) {
                ok.setTextColor(builder.mainColor);
            }
            if (cancel != null) {
                cancel.setTextColor(builder.mainColor);
            }
        }
        if (builder.displayListener != null) {
            builder.displayListener.onDisplayed(picker);
        }
    }

    private void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public static class Builder {

        private final Context context;
        private Integer mainColor;
        private Integer backgroundColor;
        private boolean bottomSheet;
        private boolean curved;
        private boolean displayMinutes = true;
        private boolean displayHours = true;
        private boolean displayDays = true;
        private boolean displayMonth;
        private boolean displayYears;
        private boolean displayDaysOfMonth;
        private Date maxDate;
        private Listener listener;
        private DisplayListener displayListener;
        private SingleDateAndTimePickerDialog dialog;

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

        /** Puts the dialog at the bottom of the screen. */
        public Builder bottomSheet() {
            this.bottomSheet = true;
            return this;
        }

        public Builder curved() {
            this.curved = true;
            return this;
        }

        public Builder displayMinutes(boolean display) {
            this.displayMinutes = display;
            return this;
        }

        public Builder displayHours(boolean display) {
            this.displayHours = display;
            return this;
        }

        public Builder displayDays(boolean display) {
            this.displayDays = display;
            return this;
        }

        public Builder displayMonth(boolean display) {
            this.displayMonth = display;
            return this;
        }

        public Builder displayYears(boolean display) {
            this.displayYears = display;
            return this;
        }

        public Builder displayDaysOfMonth(boolean display) {
            this.displayDaysOfMonth = display;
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

        /** Opens the dialog (closing one this builder opened before) and returns this builder. */
        public Builder display() {
            dismiss();
            dialog = new SingleDateAndTimePickerDialog(this);
            dialog.display();
            return this;
        }

        public void dismiss() {
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
        }
    }
}
