/*
 * Draws a row of equal-width bars, one per page of the attached ViewPager's adapter, and repaints
 * when the pager reports a newly selected page. setViewPager must come before setCurrentItem,
 * because setCurrentItem forwards the item to the pager. Scroll progress and scroll state changes
 * are ignored.
 */
package com.galtator.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * One line per pager page, the current page's line highlighted.
 */
public class LinePageIndicator extends View implements PageIndicator {

    private final Paint paint = new Paint();
    private ViewPager viewPager;
    private int currentPage;

    public LinePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        // Registers itself as the pager's single page-change listener, replacing any listener set
        // through this method before.
        pager.setOnPageChangeListener(this);
        invalidate();
    }

    public void setCurrentItem(int item) {
        viewPager.setCurrentItem(item);
        currentPage = item;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn when no pager is attached or when its adapter has no pages.
        int count = viewPager == null ? 0 : viewPager.getAdapter().getCount();
        if (count == 0) {
            return;
        }
        // Each page gets an equal slice of the width, inset by 4 px on each side. With a width of
        // 400 and 4 pages, page 1's bar runs from 104 to 196.
        float width = getWidth() / (float) count;
        // The stroke width equals the view height, so a line through the vertical middle fills the
        // view from top to bottom.
        paint.setStrokeWidth(getHeight());
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == currentPage ? 0xFFFEED76 : 0xFF808080);
            canvas.drawLine(i * width + 4, y, (i + 1) * width - 4, y, paint);
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageSelected(int position) {
        currentPage = position;
        invalidate();
    }

    public void onPageScrollStateChanged(int state) {
    }
}
