package io.dcloud.sxys.view.viewpagerlayoutmanager;

/**
 * Page events of a ViewPagerLayoutManager.
 */
public interface OnViewPagerListener {

    /** The first page has been laid out. */
    void onInitComplete();

    /**
     * A page left the screen.
     *
     * @param isNext   true when the list moved forward (the page went off the top or left)
     * @param position adapter position of that page
     */
    void onPageRelease(boolean isNext, int position);

    /**
     * The list settled on a page.
     *
     * @param position adapter position of the page
     * @param isBottom true for the last page
     */
    void onPageSelected(int position, boolean isBottom);
}
