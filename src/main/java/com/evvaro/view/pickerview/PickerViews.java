/*
 * Shows chained Android dialogs that let the user pick an address from a resource list, or a date
 * and a time, and reports each result through the single listener set by setOnAddsListener.
 * Address picking filters one parsed list three times, and each chosen item narrows the next list.
 * All date and time picks go through pickDateTime, which fills one Calendar from the date dialog
 * and then, when asked, from the time dialog. It then hands that Calendar to an OnPickListener
 * that formats it for the chosen callback. The listener is checked when the pick completes, not
 * when the dialog opens.
 */
package com.evvaro.view.pickerview;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.bigkoo.pickerview.TimePickerView;
import com.evvaro.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Address, date and time pickers shown as plain dialogs; the picked value goes to the
 * OnAddListener, which may be unset (then the pick is dropped).
 * - addsSelect: province, city, district, one list after the other; onAddListener gets them
 *   joined with nothing between them.
 * - dateSelect: date then time; onTimeListener gets "yyyy-MM-dd HH:mm".
 * - dateSelect(type, start, end, which): the same within start..end (Type.ALL asks the time too,
 *   other types only the date, "yyyy-MM-dd"); which 0 goes to onTimeListener, 1 to onAddListener.
 * - timeSelect: date then time; onTimeSpecialListener gets "yyyy-MM-dd HH:mm" to show and the
 *   same moment as epoch milliseconds (decimal text) to send.
 * - timeSelectEnd: date then time; onAddListener gets "yyyy-MM-dd HH:mm".
 */
public class PickerViews {
    /**
     * Every dialog and the region resource are built from this Activity; it is held for the
     * object's whole life.
     */
    private Activity activity;
    /**
     * Read inside each callback, so a listener set or replaced while a dialog is open still gets
     * that dialog's result.
     */
    private OnAddListener listener;

    public interface OnAddListener {
        void onAddListener(String address);

        void onTimeListener(String time);

        void onTimeSpecialListener(String time, String timeStamp);
    }

    /** what to do with the picked moment */
    private interface OnPickListener {
        void onPick(Calendar calendar);
    }

    public PickerViews(Activity activity) {
        this.activity = activity;
    }

    public void setOnAddsListener(OnAddListener listener) {
        this.listener = listener;
    }

    public void addsSelect() {
        // Each resource entry is split on commas, and distinct reads indexes 0 to 2 of it. An
        // entry with fewer fields throws ArrayIndexOutOfBoundsException once its missing level is
        // listed.
        final List<String[]> regions = new ArrayList<>();
        for (String item : activity.getResources().getStringArray(R.array.regions)) {
            regions.add(item.split(","));
        }
        // Level 0 with no filter lists every province once, in resource order. Closing any list
        // without choosing ends the chain with no callback.
        showList(distinct(regions, 0, null, null), new OnItemListener() {
            @Override
            public void onItem(final String province) {
                showList(distinct(regions, 1, province, null), new OnItemListener() {
                    @Override
                    public void onItem(final String city) {
                        showList(distinct(regions, 2, province, city), new OnItemListener() {
                            @Override
                            public void onItem(String district) {
                                if (listener != null) {
                                    // Plain concatenation with no separator: "P", "C" and "D"
                                    // arrive as "PCD".
                                    listener.onAddListener(province + city + district);
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    public void dateSelect() {
        pickDateTime(null, null, true, new OnPickListener() {
            @Override
            public void onPick(Calendar calendar) {
                if (listener != null) {
                    listener.onTimeListener(format("yyyy-MM-dd HH:mm", calendar));
                }
            }
        });
    }

    public void dateSelect(TimePickerView.Type type, Calendar start, Calendar end, final int which) {
        // Only Type.ALL asks for the time. Any other type, null included, gives a date-only pick.
        final boolean withTime = type == TimePickerView.Type.ALL;
        pickDateTime(start, end, withTime, new OnPickListener() {
            @Override
            public void onPick(Calendar calendar) {
                // With no time dialog, the Calendar still holds the hour and minute of end or of
                // now. For that reason the pattern drops the time.
                String time = format(withTime ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd", calendar);
                if (listener == null) {
                    return;
                }
                // A which other than 0 or 1 formats the time and then drops it.
                if (which == 0) {
                    listener.onTimeListener(time);
                } else if (which == 1) {
                    listener.onAddListener(time);
                }
            }
        });
    }

    public void timeSelect() {
        pickDateTime(null, null, true, new OnPickListener() {
            @Override
            public void onPick(Calendar calendar) {
                if (listener != null) {
                    // The epoch value does not depend on the device time zone, unlike the
                    // formatted text. Seconds and milliseconds were zeroed in pickDateTime, so it
                    // is always a multiple of 60000.
                    listener.onTimeSpecialListener(format("yyyy-MM-dd HH:mm", calendar),
                            String.valueOf(calendar.getTimeInMillis()));
                }
            }
        });
    }

    public void timeSelectEnd() {
        pickDateTime(null, null, true, new OnPickListener() {
            @Override
            public void onPick(Calendar calendar) {
                if (listener != null) {
                    listener.onAddListener(format("yyyy-MM-dd HH:mm", calendar));
                }
            }
        });
    }

    /**
     * A date dialog (limited to start..end when given, opening on end or now), then, if withTime,
     * a 24-hour time dialog.
     */
    private void pickDateTime(Calendar start, Calendar end, final boolean withTime, final OnPickListener onPick) {
        // This one Calendar is captured by both dialog callbacks. The date set first is kept when
        // the time is set later, and the time dialog opens on the hour and minute of end or now.
        final Calendar calendar = Calendar.getInstance();
        if (end != null) {
            // Copied by milliseconds, so the caller's Calendar is never changed. Opening on end
            // keeps the first date shown within the max date set below.
            calendar.setTimeInMillis(end.getTimeInMillis());
        }
        // Without this, the current seconds and milliseconds would leak into the picked moment and
        // into timeSelect's epoch value.
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        DatePickerDialog dateDialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // month is zero-based, as Calendar expects, so it passes straight through. Hour
                // and minute are left as they were.
                calendar.set(year, month, dayOfMonth);
                if (!withTime) {
                    onPick.onPick(calendar);
                    return;
                }
                new TimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        calendar.set(Calendar.MINUTE, minute);
                        onPick.onPick(calendar);
                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Bounds are applied only when given; with start and end both null, any date can be
        // chosen.
        if (start != null) {
            dateDialog.getDatePicker().setMinDate(start.getTimeInMillis());
        }
        if (end != null) {
            dateDialog.getDatePicker().setMaxDate(end.getTimeInMillis());
        }
        dateDialog.show();
    }

    private interface OnItemListener {
        void onItem(String item);
    }

    private void showList(final String[] items, final OnItemListener onItem) {
        new AlertDialog.Builder(activity)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the index of the tapped row in items, so the array passed here
                        // must be the one shown.
                        onItem.onItem(items[which]);
                    }
                })
                .show();
    }

    /** The distinct names at level (0 province, 1 city, 2 district) under province and city. */
    private static String[] distinct(List<String[]> regions, int level, String province, String city) {
        // A null province or city means no filter on that field. names.contains keeps each name
        // once, at its first appearance, with a linear search per entry.
        List<String> names = new ArrayList<>();
        for (String[] region : regions) {
            // With entries "P,C1,D1", "P,C1,D2" and "P,C2,D3", level 1 under P gives [C1, C2] and
            // level 2 under P and C1 gives [D1, D2].
            if ((province == null || province.equals(region[0])) && (city == null || city.equals(region[1]))
                    && !names.contains(region[level])) {
                names.add(region[level]);
            }
        }
        return names.toArray(new String[names.size()]);
    }

    private static String format(String pattern, Calendar calendar) {
        // A new formatter on each call keeps SimpleDateFormat, which is not thread-safe, from
        // being shared. It formats in the device's default time zone, the same one
        // Calendar.getInstance uses.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(calendar.getTime());
    }
}
