/*
 * Stand-in for the Android-PickerView library (com.bigkoo.pickerview): the builder of the options
 * picker. Written from the app's calls; the real library is not available here.
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

/** Collects the look of an {@link OptionsPickerView} and builds it. */
public class OptionsPickerBuilder {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private int contentTextSize = 18;
    private int submitColor = Color.BLUE;
    private int cancelColor = Color.BLUE;
    private ViewGroup decorView;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Size of the wheels' text, in sp. */
    public OptionsPickerBuilder setContentTextSize(int size) {
        contentTextSize = size;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int color) {
        submitColor = color;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int color) {
        cancelColor = color;
        return this;
    }

    /** The view the picker is laid over when shown; by default the activity's content view. */
    public OptionsPickerBuilder setDecorView(ViewGroup view) {
        decorView = view;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(context, listener, contentTextSize, submitColor, cancelColor, decorView);
    }
}
