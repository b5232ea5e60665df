// Stand-in for the Android-PickerView library (not served here): only the members this app calls.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private String title;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setTitleText(String title) {
        this.title = title;
        return this;
    }

    /** The columns here are plain lists that never wrap round, so this changes nothing. */
    public OptionsPickerBuilder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        return this;
    }

    /** The picker is a dialog in its own window here, so it needs no decor view. */
    public OptionsPickerBuilder setDecorView(ViewGroup decorView) {
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(context, title, listener);
    }
}
