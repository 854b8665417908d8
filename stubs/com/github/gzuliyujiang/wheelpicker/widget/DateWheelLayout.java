// Stand-in for AndroidPicker (gzuliyujiang): wheelpicker.widget.DateWheelLayout (year/month/day wheels as NumberPickers).
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.os.Build;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter;

import java.util.Calendar;

import t2.b_2;

public class DateWheelLayout extends LinearLayout {
    public final NumberPicker yearWheel;
    public final NumberPicker monthWheel;
    public final NumberPicker dayWheel;
    public b_2 startValue;
    public b_2 endValue;
    public boolean resetWhenLinkage = true;

    public DateWheelLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        yearWheel = addWheel(context);
        monthWheel = addWheel(context);
        dayWheel = addWheel(context);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        startValue = b_2.a(year - 10, 1, 1);
        endValue = b_2.a(year + 10, 12, 31);
        yearWheel.setOnValueChangedListener((picker, oldVal, newVal) -> updateMonths());
        monthWheel.setOnValueChangedListener((picker, oldVal, newVal) -> updateDays());
        applyRange(b_2.a(year, calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE)));
    }

    private NumberPicker addWheel(Context context) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setWrapSelectorWheel(false);
        wheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    /** The wheels always show year, month and day (date mode 0). */
    public void setDateMode(int dateMode) {
    }

    public void setDateFormatter(DateFormatter formatter) {
        if (formatter == null) {
            yearWheel.setFormatter(null);
            monthWheel.setFormatter(null);
            dayWheel.setFormatter(null);
        } else {
            yearWheel.setFormatter(formatter::formatYear);
            monthWheel.setFormatter(formatter::formatMonth);
            dayWheel.setFormatter(formatter::formatDay);
        }
    }

    public void setTextSize(int px) {
        // Below API 29 the size is ignored, since NumberPicker.setTextSize only exists from API
        // 29; the library's wheels take the size on every version.
        if (Build.VERSION.SDK_INT >= 29) {
            yearWheel.setTextSize(px);
            monthWheel.setTextSize(px);
            dayWheel.setTextSize(px);
        }
    }

    // The wheel styles below have no counterpart on a NumberPicker; they change nothing.

    public void setSelectedTextBold(boolean bold) {
    }

    public void setSelectedTextSize(int px) {
    }

    public void setCurtainEnabled(boolean enabled) {
    }

    public void setCurvedEnabled(boolean enabled) {
    }

    public void setCurvedMaxAngle(int angle) {
    }

    public void setItemSpace(int px) {
    }

    public void setIndicatorEnabled(boolean enabled) {
    }

    public void setIndicatorColor(int color) {
    }

    public void setResetWhenLinkage(boolean reset) {
        resetWhenLinkage = reset;
    }

    /** Limits the wheels to start..end (inclusive) and selects the start value. */
    public void setRange(b_2 start, b_2 end) {
        startValue = start;
        endValue = end;
        applyRange(start);
    }

    /** Selects the given date, kept within the range. */
    public void setDefaultValue(b_2 value) {
        applyRange(value);
    }

    public int getSelectedYear() {
        return yearWheel.getValue();
    }

    public int getSelectedMonth() {
        return monthWheel.getValue();
    }

    public int getSelectedDay() {
        return dayWheel.getValue();
    }

    private void applyRange(b_2 value) {
        yearWheel.setMinValue(startValue.year);
        yearWheel.setMaxValue(endValue.year);
        yearWheel.setValue(value.year);
        updateMonths();
        monthWheel.setValue(value.month);
        updateDays();
        dayWheel.setValue(value.day);
    }

    private void updateMonths() {
        int year = yearWheel.getValue();
        int min = year == startValue.year ? startValue.month : 1;
        int max = year == endValue.year ? endValue.month : 12;
        int selected = resetWhenLinkage ? min : monthWheel.getValue();
        setWheelRange(monthWheel, min, max, selected);
        updateDays();
    }

    private void updateDays() {
        int year = yearWheel.getValue();
        int month = monthWheel.getValue();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int min = year == startValue.year && month == startValue.month ? startValue.day : 1;
        int max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (year == endValue.year && month == endValue.month) {
            max = Math.min(max, endValue.day);
        }
        int selected = resetWhenLinkage ? min : dayWheel.getValue();
        setWheelRange(dayWheel, min, max, selected);
    }

    private static void setWheelRange(NumberPicker wheel, int min, int max, int selected) {
        // Narrow first so that min <= max holds at every step.
        wheel.setMinValue(Math.min(min, wheel.getMinValue()));
        wheel.setMaxValue(max);
        wheel.setMinValue(min);
        wheel.setValue(Math.max(min, Math.min(max, selected)));
    }
}
