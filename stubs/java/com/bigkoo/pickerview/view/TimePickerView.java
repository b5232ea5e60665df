// Stand-in for the Android-PickerView library (not served here): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * A dialog with one list per shown time field (tagged "year", "month", "day", "hour", "minute",
 * "second"), limited to the range [start, end]. Fields that are not shown keep the starting date's value
 * (within the range). Confirming reports the picked time to the listener.
 */
public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] TAGS = {"year", "month", "day", "hour", "minute", "second"};
    private static final String[] UNITS = {"年", "月", "日", "时", "分", "秒"};

    private final OnTimeSelectListener listener;
    private final boolean[] shown = new boolean[FIELDS.length];
    private final Calendar start;
    private final Calendar end;
    private final int[] values = new int[FIELDS.length];
    private final PickerDialog picker;

    /**
     * type says which of year, month, day, hour, minute, second are shown; a null start or end leaves
     * that side at 1900-01-01 00:00:00 or 2100-12-31 23:59:59, a null date starts at now.
     */
    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type,
                          Calendar start, Calendar end, Calendar date) {
        this.listener = listener;
        for (int i = 0; i < FIELDS.length; i++) {
            shown[i] = type != null && i < type.length && type[i];
        }
        this.start = start != null ? (Calendar) start.clone() : calendar(1900, 0, 1, 0, 0, 0);
        this.end = end != null ? (Calendar) end.clone() : calendar(2100, 11, 31, 23, 59, 59);
        Calendar initial = date != null ? date : Calendar.getInstance();
        for (int i = 0; i < FIELDS.length; i++) {
            values[i] = initial.get(FIELDS[i]);
        }
        picker = new PickerDialog(context, "", TAGS, new PickerDialog.Listener() {
            @Override
            public void onPicked(int column, int position) {
                values[column] = min(column) + position;
                fillFrom(column + 1);
            }

            @Override
            public void onConfirm(View confirmButton) {
                if (TimePickerView.this.listener != null) {
                    Calendar picked = calendar(values[0], values[1], values[2], values[3], values[4], values[5]);
                    TimePickerView.this.listener.onTimeSelect(picked.getTime(), confirmButton);
                }
            }
        });
        fillFrom(0);
    }

    public void show() {
        picker.show();
    }

    /** Brings the fields from column on into the range and refills their lists. */
    private void fillFrom(int column) {
        for (int i = column; i < FIELDS.length; i++) {
            int min = min(i);
            int max = Math.max(min, max(i));
            values[i] = Math.max(min, Math.min(max, values[i]));
            if (!shown[i]) {
                picker.setItems(i, null);
                continue;
            }
            List<String> texts = new ArrayList<>();
            for (int v = min; v <= max; v++) {
                int label = i == 1 ? v + 1 : v;
                texts.add(i == 0 ? label + UNITS[i] : String.format(Locale.ROOT, "%02d", label) + UNITS[i]);
            }
            picker.setItems(i, texts);
            picker.setPosition(i, values[i] - min);
        }
    }

    /** The lowest value field i can take: the start's when every larger field equals the start's. */
    private int min(int i) {
        for (int j = 0; j < i; j++) {
            if (values[j] != start.get(FIELDS[j])) {
                return i == 2 ? 1 : 0;
            }
        }
        return start.get(FIELDS[i]);
    }

    /** The highest value field i can take: the end's when every larger field equals the end's. */
    private int max(int i) {
        for (int j = 0; j < i; j++) {
            if (values[j] != end.get(FIELDS[j])) {
                switch (i) {
                    case 1:
                        return 11;
                    case 2:
                        return calendar(values[0], values[1], 1, 0, 0, 0).getActualMaximum(Calendar.DAY_OF_MONTH);
                    case 3:
                        return 23;
                    default:
                        return 59;
                }
            }
        }
        return end.get(FIELDS[i]);
    }

    private static Calendar calendar(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day, hour, minute, second);
        return calendar;
    }
}
