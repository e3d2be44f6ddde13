/*
 * Stand-in for the Android-PickerView wheel library (com.contrarywind): the text an item shows in
 * a picker wheel. Written from the app's calls; the real library is not available here.
 */
package com.contrarywind.interfaces;

/** An item that tells the picker what text to show for it; other items show toString(). */
public interface IPickerViewData {
    String getPickerViewText();
}
