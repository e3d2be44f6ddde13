/*
 * Stand-in for the RollViewPager library (com.jude.rollviewpager): the page indicator contract that
 * RollPagerView drives. Written from the app's calls; the real library is not available here.
 */
package com.jude.rollviewpager;

/**
 * A page indicator for {@link RollPagerView}. Implementations are Views.
 */
public interface HintView {

    /** Lays out the indicator for {@code length} pages. */
    void initView(int length);

    /** Marks page {@code current} (0-based) as the shown one. */
    void setCurrent(int current);
}
