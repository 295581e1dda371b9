/*
 * A GridView subclass whose setItemMargin applies one value to both the horizontal and the
 * vertical spacing between cells.
 */
package com.galtator.tiger.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 网格视图
 */

public class AdotGridView extends GridView {

    private int position = -1;

    public AdotGridView(Context context) {
        super(context);
    }

    public AdotGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdotGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * Spacing between cells, across and down.
     */
    public void setItemMargin(int margin) {
        // Both setters take the same value, so a call such as setItemMargin(10) leaves equal gaps
        // of 10 pixels across rows and down columns.
        setHorizontalSpacing(margin);
        setVerticalSpacing(margin);
    }
}
