/*
 * A focusable FrameLayout that hosts an inflated layout holding an icon and a label, and restyles
 * both when focus changes. Gaining focus turns the label white, swaps the icon background and
 * plays a scale-up animator on the whole view. Losing focus reverses all three with grey text, the
 * other background and a scale-down animator.
 */
package com.galtator.tiger.ui;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtator.tiger.R;

public class NavItemView extends FrameLayout {

    private ImageView icon;
    private TextView label;
    private AnimatorSet focusInAnimator;
    private AnimatorSet focusOutAnimator;

    public NavItemView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        setFocusable(true);
        // The layout is inflated with no parent and then added as this view's only child, so the
        // lookups below search that inflated tree.
        View itemLayout = inflate(getContext(), R.layout.video_item, null);
        addView(itemLayout);
        label = (TextView) findViewById(R.id.nav_text);
        icon = (ImageView) findViewById(R.id.nav_icon);
        focusInAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.anim.animator_scale_up);
        // The animator is bound to this view, so it scales the whole item rather than just the
        // icon.
        focusInAnimator.setTarget(this);
        focusOutAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.anim.animator_scale_down);
        focusOutAnimator.setTarget(this);
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);

        if (gainFocus) {
            label.setTextColor(getResources().getColor(R.color.white));
            label.setSelected(true);
            icon.setBackgroundResource(R.drawable.guess_u_like_horizontal_bg_b);
            // The opposite animator is ended first, so a scale-down still in progress jumps to its
            // end before the scale-up starts from there.
            focusOutAnimator.end();
            focusInAnimator.start();
        } else {
            label.setTextColor(getResources().getColor(R.color.grey));
            label.setSelected(false);
            icon.setBackgroundResource(R.drawable.guess_u_like_horizontal_bg_a);
            // The same ordering holds in this direction, so the two animators never run at once.
            focusInAnimator.end();
            focusOutAnimator.start();
        }
    }
}
