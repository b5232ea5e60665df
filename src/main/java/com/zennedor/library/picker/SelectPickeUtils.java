/*
 * Each call builds a fresh Android-PickerView picker from the stored context, sets its data or
 * date range, shows it, and returns it. getInstance creates a new instance every time, so nothing
 * is shared between callers. The option overloads funnel into setPicker with nested lists, and the
 * date overloads choose which wheels appear from the type string.
 */
package com.zennedor.library.picker;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;
import java.util.List;

/**
 * Shows Android-PickerView wheels: option lists (up to three linked columns) and dates. Each
 * picker is shown at once and returned, so the caller can still preselect an option.
 */
public class SelectPickeUtils {

    private final Context context;

    private SelectPickeUtils(Context context) {
        this.context = context;
    }

    public static SelectPickeUtils getInstance(Context context) {
        return new SelectPickeUtils(context);
    }

    /**
     * One column, or two linked ones: options2Items.get(i) lists the choices for options1Items.get(i).
     */
    public <T> OptionsPickerView<T> showPickerView(String title, List<T> options1Items,
                                                   List<? extends List<T>> options2Items,
                                                   OnOptionsSelectListener listener) {
        // Passing null for the third column leaves the picker with two wheels at most.
        return showPickerView(title, options1Items, options2Items, null, listener);
    }

    /**
     * Up to three linked columns; options2Items and options3Items may be null.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> OptionsPickerView<T> showPickerView(String title, List<T> options1Items,
                                                   List<? extends List<T>> options2Items,
                                                   List<? extends List<? extends List<T>>> options3Items,
                                                   OnOptionsSelectListener listener) {
        OptionsPickerView<T> picker = new OptionsPickerBuilder(context, listener)
                .setTitleText(title)
                .build();
        // The raw casts let the wildcard-typed nested lists go where setPicker's exact nested List
        // types are expected; their contents are not checked, so options2Items.get(i) must line up
        // with options1Items.get(i) index for index.
        picker.setPicker(options1Items, (List) options2Items, (List) options3Items);
        picker.show();
        return picker;
    }

    /**
     * One column of strings.
     *
     * @param cyclic    whether the wheel wraps around from the last item to the first
     * @param decorView the view to show the picker in, or null for the screen's own
     */
    public OptionsPickerView<String> showPickerView(String title, List<String> options1Items, boolean cyclic,
                                                    ViewGroup decorView, OnOptionsSelectListener listener) {
        // Only the first wheel's wrap-around is set from cyclic; the other two are off and unused
        // with a single column.
        OptionsPickerBuilder builder = new OptionsPickerBuilder(context, listener)
                .setTitleText(title)
                .setCyclic(cyclic, false, false);
        if (decorView != null) {
            builder.setDecorView(decorView);
        }
        OptionsPickerView<String> picker = builder.build();
        // Null second and third lists give a single wheel.
        picker.setPicker(options1Items, null, null);
        picker.show();
        return picker;
    }

    /**
     * Year-month-day picker between start and end (either may be null), opened on selected.
     */
    public TimePickerView showDatePickerView(OnTimeSelectListener listener, Calendar start, Calendar end,
                                             Calendar selected, ViewGroup decorView) {
        // Defaults to "3", year, month and day.
        return showDatePickerView(listener, start, end, selected, decorView, "3");
    }

    /**
     * @param type "2" for year and month only, "3" for year, month and day
     */
    public TimePickerView showDatePickerView(OnTimeSelectListener listener, Calendar start, Calendar end,
                                             Calendar selected, ViewGroup decorView, String type) {
        // The six flags are year, month, day, hour, minute, second; any type other than "2", null
        // included, shows the day wheel, e.g. "1" behaves like "3".
        boolean[] columns = "2".equals(type)
                ? new boolean[]{true, true, false, false, false, false}
                : new boolean[]{true, true, true, false, false, false};
        // setRangDate is the library's spelling; the range limits the wheels, and setDate picks
        // where they open.
        TimePickerBuilder builder = new TimePickerBuilder(context, listener)
                .setType(columns)
                .setRangDate(start, end)
                .setDate(selected);
        if (decorView != null) {
            builder.setDecorView(decorView);
        }
        TimePickerView picker = builder.build();
        picker.show();
        return picker;
    }
}
