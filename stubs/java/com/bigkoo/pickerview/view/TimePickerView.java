// Stand-in for Android-PickerView (com.bigkoo.pickerview), which is not served.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * One NumberPicker column for each of year, month, day, hours, minutes and seconds that the type
 * turns on. The chosen time is kept within the range date.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final NumberPicker[] mPickers = new NumberPicker[FIELDS.length];
    private final Calendar mInitial;

    public TimePickerView(PickerOptions options) {
        super(options);
        mInitial = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        clamp(mInitial);
        int firstYear = options.startDate != null ? options.startDate.get(Calendar.YEAR) : mInitial.get(Calendar.YEAR) - 100;
        int lastYear = options.endDate != null ? options.endDate.get(Calendar.YEAR) : mInitial.get(Calendar.YEAR) + 100;
        int[][] ranges = {{firstYear, lastYear}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < FIELDS.length; i++) {
            if (!options.type[i]) {
                continue;
            }
            NumberPicker picker = addColumn();
            String label = options.timeLabels[i];
            picker.setFormatter(value -> value + label);
            picker.setMinValue(ranges[i][0]);
            picker.setMaxValue(ranges[i][1]);
            // Calendar months count from 0; the column shows 1 to 12.
            picker.setValue(mInitial.get(FIELDS[i]) + (FIELDS[i] == Calendar.MONTH ? 1 : 0));
            picker.setWrapSelectorWheel(options.cyclic);
            mPickers[i] = picker;
        }
        if (mPickers[2] != null) {
            NumberPicker.OnValueChangeListener monthChanged = (picker, oldVal, newVal) -> updateDays();
            if (mPickers[0] != null) {
                mPickers[0].setOnValueChangedListener(monthChanged);
            }
            if (mPickers[1] != null) {
                mPickers[1].setOnValueChangedListener(monthChanged);
            }
            updateDays();
        }
    }

    @Override
    protected void onSubmit(View v) {
        mOptions.timeSelectListener.onTimeSelect(chosen().getTime(), v);
    }

    private Calendar chosen() {
        Calendar calendar = (Calendar) mInitial.clone();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (mPickers[i] != null && FIELDS[i] != Calendar.DAY_OF_MONTH) {
                calendar.set(FIELDS[i], mPickers[i].getValue() - (FIELDS[i] == Calendar.MONTH ? 1 : 0));
            }
        }
        int day = mPickers[2] != null ? mPickers[2].getValue() : mInitial.get(Calendar.DAY_OF_MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        clamp(calendar);
        return calendar;
    }

    /** The day column ends at the last day of the chosen month. */
    private void updateDays() {
        Calendar month = chosen();
        int day = mPickers[2].getValue();
        int lastDay = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        mPickers[2].setMaxValue(lastDay);
        mPickers[2].setValue(Math.min(day, lastDay));
        mPickers[2].setWrapSelectorWheel(mOptions.cyclic);
    }

    private void clamp(Calendar calendar) {
        if (mOptions.startDate != null && calendar.before(mOptions.startDate)) {
            calendar.setTimeInMillis(mOptions.startDate.getTimeInMillis());
        }
        if (mOptions.endDate != null && calendar.after(mOptions.endDate)) {
            calendar.setTimeInMillis(mOptions.endDate.getTimeInMillis());
        }
    }
}
