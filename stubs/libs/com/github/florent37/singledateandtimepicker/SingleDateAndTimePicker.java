// Stand-in for SingleDateAndTimePicker's picker view (library not served here): a platform
// DatePicker in a layout; it opens on the default date it is given, keeps picks within a maximum
// date, and gives back the picked day with the default date's time of day.
package com.github.florent37.singledateandtimepicker;

import android.content.Context;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import java.util.Calendar;
import java.util.Date;

public class SingleDateAndTimePicker extends LinearLayout {

    private final DatePicker datePicker;
    private final Calendar calendar = Calendar.getInstance();

    public SingleDateAndTimePicker(Context context) {
        super(context);
        setOrientation(VERTICAL);
        datePicker = new DatePicker(context);
        addView(datePicker, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The date the picker shows (clamped to the maximum). */
    public void setDefaultDate(Date date) {
        calendar.setTime(date);
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    public void setMaxDate(Date maxDate) {
        datePicker.setMaxDate(maxDate.getTime());
    }

    /** The picked year, month and day, at the time of day of the default date. */
    public Date getDate() {
        Calendar picked = (Calendar) calendar.clone();
        picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        return picked.getTime();
    }
}
