/*
 * Makes a full-screen fragment activity that draws a highlight overlay over whichever registered
 * view has focus. onStart adds the overlay to the decor view once, and views are registered as
 * focus listeners through setAllViewChangeFoucs. When a view gains focus, any pending hide is
 * cancelled, the overlay moves to the view and the view scales up. When it loses focus, a hide is
 * posted 200 ms later and the view scales back, so a direct move to another view cancels the hide
 * before it runs.
 */
package com.galtator.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;

import com.galtator.view.FocusHighlightView;

public class TvFragmentActivity extends FragmentActivity implements
		View.OnFocusChangeListener {
	FocusHighlightView overlay;
	Handler handler = new Handler();
	/**
	 * One shared instance, so removeCallbacks in onFocusChange can cancel the exact runnable
	 * posted earlier.
	 */
	Runnable hideRunnable = new FocusRunnable(this);

	/**
	 * Growth added to scale 1.0; at 0.14 a focused view grows to 1.14 times its size.
	 */
	float scaleFactor = 0.14F;

	private Animation scaleUpAnimation() {
		return createScaleAnimation(1.0f, 1.0f + scaleFactor, 1.0f, 1.0f
				+ scaleFactor, 100L);
	}

	private Animation createScaleAnimation(float fromX,
			float toX, float fromY, float toY,
			long duration) {
		// The pivot is relative to self at 0.5, so the view scales around its own centre.
		ScaleAnimation scaleAnimation = new ScaleAnimation(fromX,
				toX, fromY, toY, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		// Fill-after keeps the view at the end scale once the animation finishes, instead of
		// snapping back.
		scaleAnimation.setFillAfter(true);
		scaleAnimation.setInterpolator(new DecelerateInterpolator());
		scaleAnimation.setDuration(duration);
		return scaleAnimation;
	}

	private Animation scaleDownAnimation() {
		return createScaleAnimation(1.0f + scaleFactor, 1.0f,
				1.0f + scaleFactor, 1.0f, 10L);
	}

	public void FoucsChange(View view) {
		if (view.isFocusable())
			view.setOnFocusChangeListener(this);
	}

	public void setOverlay(FocusHighlightView highlightView) {
		overlay = highlightView;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title window feature must be requested before any content view is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	public void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus) {
			handler.removeCallbacks(hideRunnable);
			// overlay is set in onStart, so focus events must arrive after it has run.
			overlay.moveTo(view);
			view.startAnimation(scaleUpAnimation());
		} else {
			handler.postDelayed(hideRunnable, 200L);
			view.startAnimation(scaleDownAnimation());
		}

	}

	protected void onResume() {
		super.onResume();
	}

	protected void onStart() {
		super.onStart();
		// The overlay is added once, to the decor view so that it draws above the content view.
		if (overlay != null)
			return;
		ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
		FocusHighlightView highlightView = new FocusHighlightView(
				this);
		decorView.addView(highlightView);
		setOverlay(highlightView);
	}

	/**
	 * Registers every descendant of a group, but not the group itself. A view that is not a group
	 * is registered directly, and each registration still skips non-focusable views.
	 */
	public void setAllViewChangeFoucs(View view) {
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int k = 0; k < group.getChildCount(); k++) {
				View child = group.getChildAt(k);
				FoucsChange(child);
				if ((child instanceof ViewGroup))
					setAllViewChangeFoucs(child);

			}
			return;
		}
		
		FoucsChange(view);

	}
}
