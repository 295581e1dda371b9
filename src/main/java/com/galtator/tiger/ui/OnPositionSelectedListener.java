/*
 * Callback for a page index newly selected by a TextPageIndicator.
 */
package com.galtator.tiger.ui;

public interface OnPositionSelectedListener {
    void onPositionSelected(int position);
}
