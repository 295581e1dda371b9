/*
 * Draws a rectangular stroke frame that moveTo places over a view's on-screen rectangle, and that
 * hide makes invisible again while it keeps its space.
 */
package com.galtator.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A highlight frame laid over the focused view, in the decor view's coordinates.
 */
public class FocusHighlightView extends View {

    public FocusHighlightView(Context context) {
        super(context);
        // Only a 4-pixel stroke is set and no fill colour, so the view being framed shows through
        // the middle.
        GradientDrawable frame = new GradientDrawable();
        frame.setStroke(4, 0xFFFEED76);
        setBackgroundDrawable(frame);
        setVisibility(View.INVISIBLE);
    }

    /**
     * Sizes and places the frame from the target's global visible rectangle through FrameLayout
     * margins. It therefore needs a FrameLayout parent whose origin matches the screen's, and a
     * partly clipped target is framed around its visible part only.
     */
    public void moveTo(View view) {
        Rect bounds = new Rect();
        view.getGlobalVisibleRect(bounds);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(bounds.width(), bounds.height());
        params.leftMargin = bounds.left;
        params.topMargin = bounds.top;
        setLayoutParams(params);
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.INVISIBLE);
    }
}
