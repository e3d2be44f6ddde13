/*
 * Stand-in for the Kongzue DialogV3 library (com.kongzue.dialog): the menu item callback.
 * Written from the app's calls; the real library is not available here.
 */
package com.kongzue.dialog.interfaces;

/** Called with the chosen menu item's text and index. */
public interface OnMenuItemClickListener {
    void onClick(String text, int index);
}
