/*
 * Stand-in for the Android-PickerView library (com.bigkoo.pickerview): a one- to three-level linked
 * options picker laid over the screen's bottom, with cancel and confirm, built on
 * android.widget.NumberPicker wheels. Written from the app's calls; the real library is not
 * available here.
 */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Level 2 lists the children of the chosen level-1 item ({@code options2Items.get(options1)}), and
 * level 3 those of the chosen level-2 item. A null or empty level hides its wheel.
 */
public class OptionsPickerView<T> {
    private final OnOptionsSelectListener listener;
    private final ViewGroup decorView;
    private final FrameLayout overlay;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int textSizeSp,
                             int submitColor, int cancelColor, ViewGroup decorView) {
        this.listener = listener;
        this.decorView = decorView != null ? decorView
                : (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
        float density = context.getResources().getDisplayMetrics().density;

        overlay = new FrameLayout(context);
        overlay.setBackgroundColor(0x60000000);
        overlay.setClickable(true);
        overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(0xFFF5F5F5);
        TextView cancel = button(context, "取消", cancelColor, density);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView submit = button(context, "确定", submitColor, density);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        bar.addView(cancel);
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(submit);
        panel.addView(bar);

        LinearLayout wheelRow = new LinearLayout(context);
        wheelRow.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < 3; i++) {
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setWrapSelectorWheel(false);
            // The builder's text size reaches the wheels only on API 29 and up, where
            // NumberPicker.setTextSize exists; on older devices this stub ignores it and the
            // wheels keep their default size, unlike the library, whose own wheels draw the chosen
            // size on every version.
            if (Build.VERSION.SDK_INT >= 29) {
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                        context.getResources().getDisplayMetrics()));
            }
            final int level = i;
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    if (level < 2) {
                        refresh(level + 1);
                    }
                }
            });
            wheels[i] = wheel;
            wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        panel.addView(wheelRow);

        overlay.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /** Sets the items of the three levels; the second and third may be null. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        options1 = options1Items;
        options2 = options2Items;
        options3 = options3Items;
        refresh(0);
    }

    /** Lays the picker over the decor view. */
    public void show() {
        if (overlay.getParent() == null) {
            decorView.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismiss() {
        if (overlay.getParent() != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
    }

    private void submit() {
        dismiss();
        if (listener != null && options1 != null && !options1.isEmpty()) {
            // The original passes the view given to show(View); this picker has none.
            listener.onOptionsSelect(current(0), current(1), current(2), null);
        }
    }

    /** The chosen index of a level, 0 when its wheel is hidden. */
    private int current(int level) {
        return wheels[level].getVisibility() == View.VISIBLE ? wheels[level].getValue() : 0;
    }

    /** Fills the wheel of {@code level} from the choices above it, then the levels below. */
    private void refresh(int level) {
        List<?> items = itemsOf(level);
        NumberPicker wheel = wheels[level];
        if (items == null || items.isEmpty()) {
            wheel.setVisibility(View.GONE);
        } else {
            String[] texts = new String[items.size()];
            for (int i = 0; i < texts.length; i++) {
                Object item = items.get(i);
                String text = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText()
                        : String.valueOf(item);
                texts[i] = text == null ? "" : text;
            }
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setMaxValue(texts.length - 1);
            wheel.setDisplayedValues(texts);
            wheel.setValue(0);
            wheel.setVisibility(View.VISIBLE);
        }
        if (level < 2) {
            refresh(level + 1);
        }
    }

    private List<?> itemsOf(int level) {
        if (level == 0) {
            return options1;
        }
        int o1 = current(0);
        if (wheels[0].getVisibility() != View.VISIBLE || options1 == null || options1.isEmpty()) {
            return null;
        }
        if (level == 1) {
            return options2 != null && o1 < options2.size() ? options2.get(o1) : null;
        }
        if (wheels[1].getVisibility() != View.VISIBLE || options3 == null || o1 >= options3.size()
                || options3.get(o1) == null || current(1) >= options3.get(o1).size()) {
            return null;
        }
        return options3.get(o1).get(current(1));
    }

    private static TextView button(Context context, String text, int color, float density) {
        TextView t = new TextView(context);
        t.setText(text);
        t.setTextColor(color);
        t.setTextSize(16);
        int h = Math.round(16 * density);
        int v = Math.round(12 * density);
        t.setPadding(h, v, h, v);
        return t;
    }
}
