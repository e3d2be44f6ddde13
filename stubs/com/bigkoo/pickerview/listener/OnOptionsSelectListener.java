/*
 * Stand-in for the Android-PickerView library (com.bigkoo.pickerview): the confirm callback of the
 * options picker. Written from the app's calls; the real library is not available here.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Called on confirm with the chosen index of each level (0 for an unused level). */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
