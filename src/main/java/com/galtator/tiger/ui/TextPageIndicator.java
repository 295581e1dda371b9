/*
 * A horizontal row of TextViews acting as page tabs, where the row itself takes focus and keeps
 * its children from taking it. The selected index starts at 0, and the left and right keys move it
 * one step at a time. Each move recolours every child and reports the new index to the listener.
 * setSelectedPos changes the selection without notifying anyone. Focus changes swap only the
 * selected child's background between the focused and unfocused drawables.
 */
package com.galtator.tiger.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtator.tiger.R;

public class TextPageIndicator extends LinearLayout {

    /**
     * This is an index into the child list and defaults to 0, so the first child counts as
     * selected before any call.
     */
    private int selectedPos;
    private OnPositionSelectedListener listener;
    private int focusedBackgroundRes;
    private int unfocusedBackgroundRes;

    public TextPageIndicator(Context context) {
        super(context);
        initView();
    }

    public TextPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TextPageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        setFocusable(true);
        setFocusableInTouchMode(true);
        // Children never receive focus, so key events reach this view's onKeyDown instead.
        setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        focusedBackgroundRes = R.drawable.round_yellow;
        unfocusedBackgroundRes = R.drawable.round_translate;
    }

    private void selectPage(int pos, boolean needDispatchListener) {
        int childCount = getChildCount();

        // Out-of-range or unchanged positions are ignored, so calling setSelectedPos(0) on a fresh
        // indicator does nothing.
        if (pos < 0 || pos >= childCount || selectedPos == pos) {
            return;
        }

        for (int i = 0; i < childCount; ++i) {
            TextView child = (TextView) getChildAt(i);

            if (i == pos) {
                child.setTextColor(Color.parseColor("#FFFEED76"));
                // The highlighted background is applied only while the row has focus; otherwise
                // the selected child keeps its current background until onFocusChanged sets it.
                if (isFocused()) {
                    child.setBackgroundResource(focusedBackgroundRes);
                }
            } else {
                child.setTextColor(Color.parseColor("#FFFFFFFF"));
                child.setBackgroundResource(unfocusedBackgroundRes);
            }
        }

        selectedPos = pos;

        // the listener is notified only when the caller asks for it, as key presses do
        if (needDispatchListener && listener != null) {
            listener.onPositionSelected(selectedPos);
        }
    }

    public void addTextView(TextView selectableTextView, ViewGroup.LayoutParams layoutParams, int textAppearanceSelected) {
        if (selectableTextView == null || !(selectableTextView instanceof TextView)) {
            Log.e("TextPageIndicator", "addTextView child is null or not textView");
            return;
        }
        // Only the first child is coloured as selected here, matching the default selectedPos of
        // 0.
        if (getChildCount() == 0) {
            selectableTextView.setTextColor(Color.parseColor("#FFFEED76"));
        }
        selectableTextView.setBackgroundResource(unfocusedBackgroundRes);
        selectableTextView.setTextAppearance(getContext(), textAppearanceSelected);
        super.addView(selectableTextView, layoutParams);
    }

    public void setOnPositionSelectedListener(OnPositionSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        if (gainFocus) {
            // getChildAt returns null for an index with no child, for example when no TextViews
            // have been added yet.
            View childAt = getChildAt(selectedPos);
            if (childAt != null) {
                childAt.setBackgroundResource(focusedBackgroundRes);
            }
        } else {
            View childAt = getChildAt(selectedPos);
            if (childAt != null) {
                childAt.setBackgroundResource(unfocusedBackgroundRes);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                // At the first child, selectPage(-1) is ignored, yet the key is still consumed, so
                // left and right presses never move focus out of the row.
                selectPage(selectedPos - 1, true);
                return true;

            case KeyEvent.KEYCODE_DPAD_RIGHT:
                // With three children and the last one selected, the target 3 fails the range
                // check, and nothing changes.
                selectPage(selectedPos + 1, true);
                return true;

            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    public void setSelectedPos(int pos) {
        // The listener is not notified for selections made in code, only for key presses.
        selectPage(pos, false);
    }
}
