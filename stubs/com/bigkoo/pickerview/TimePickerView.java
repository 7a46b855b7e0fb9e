// Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview); the app uses only its
// Type enum, the set of fields a time picker shows.
package com.bigkoo.pickerview;

public class TimePickerView {

    public enum Type {
        ALL, YEAR_MONTH_DAY, HOURS_MINS, MONTH_DAY_HOUR_MIN, YEAR_MONTH
    }
}
