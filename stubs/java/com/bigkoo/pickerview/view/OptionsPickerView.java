// Stand-in for the Android-PickerView library (not served here): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Up to three linked columns of options in a dialog (lists tagged "options1", "options2", "options3"):
 * the second column shows options2Items[first pick], the third options3Items[first pick][second pick].
 * Confirming reports the picked positions to the listener.
 */
public class OptionsPickerView<T> {

    private final OnOptionsSelectListener listener;
    private final PickerDialog picker;
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(Context context, String title, OnOptionsSelectListener listener) {
        this.listener = listener;
        picker = new PickerDialog(context, title, new String[]{"options1", "options2", "options3"},
                new PickerDialog.Listener() {
                    @Override
                    public void onPicked(int column, int position) {
                        if (column == 0) {
                            fillSecondColumn();
                        } else if (column == 1) {
                            fillThirdColumn();
                        }
                    }

                    @Override
                    public void onConfirm(View confirmButton) {
                        confirm(confirmButton);
                    }
                });
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items,
                          List<List<List<T>>> options3Items) {
        this.options1Items = options1Items == null ? new ArrayList<T>() : options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        picker.setItems(0, texts(this.options1Items));
        fillSecondColumn();
    }

    /** Picks option1 in the first column; a position outside the list is ignored. */
    public void setSelectOptions(int option1) {
        picker.setPosition(0, option1);
        fillSecondColumn();
    }

    public void show() {
        picker.show();
    }

    public boolean isShowing() {
        return picker.isShowing();
    }

    private void fillSecondColumn() {
        picker.setItems(1, options2Items == null ? null : texts(at(options2Items, picker.getPosition(0))));
        fillThirdColumn();
    }

    private void fillThirdColumn() {
        picker.setItems(2, options3Items == null ? null
                : texts(at(at(options3Items, picker.getPosition(0)), picker.getPosition(1))));
    }

    private void confirm(View confirmButton) {
        int options1 = picker.getPosition(0);
        int options2 = options2Items == null ? 0 : picker.getPosition(1);
        int options3 = options3Items == null ? 0 : picker.getPosition(2);
        if (listener != null) {
            listener.onOptionsSelect(options1, options2, options3, confirmButton);
        }
    }

    /** The sub-list at index, or an empty list when there is none. */
    private static <E> List<E> at(List<List<E>> lists, int index) {
        if (lists == null || index < 0 || index >= lists.size() || lists.get(index) == null) {
            return Collections.emptyList();
        }
        return lists.get(index);
    }

    private static List<String> texts(List<?> items) {
        List<String> texts = new ArrayList<>();
        for (Object item : items) {
            texts.add(item instanceof IPickerViewData
                    ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
        }
        return texts;
    }
}
