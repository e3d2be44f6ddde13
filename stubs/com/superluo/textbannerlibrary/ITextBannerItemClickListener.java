/*
 * Stand-in for the TextBannerView library (com.superluo.textbannerlibrary): the item click callback.
 * Written from the app's calls; the real library is not available here.
 */
package com.superluo.textbannerlibrary;

/** Called with the tapped line's text and its index in the list given to setDatas. */
public interface ITextBannerItemClickListener {
    void onItemClick(String data, int position);
}
