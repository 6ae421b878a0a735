// Stand-in for com.hrskrs.instadotlib.InstaDotView (the InstaDot page indicator, not served): keeps the
// page count and the selected page; it draws no dots.
package com.hrskrs.instadotlib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class InstaDotView extends View {
    private int noOfPages;
    private int activeIndex;

    public InstaDotView(Context context) {
        super(context);
    }

    public InstaDotView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InstaDotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getNoOfPages() {
        return noOfPages;
    }

    public void setNoOfPages(int noOfPages) {
        this.noOfPages = noOfPages;
        activeIndex = 0;
    }

    public void selectPage(int selectedPage) {
        activeIndex = selectedPage;
    }
}
