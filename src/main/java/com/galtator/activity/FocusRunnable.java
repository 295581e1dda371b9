/*
 * Hides the owning activity's focus highlight overlay when it is run.
 */
package com.galtator.activity;

class FocusRunnable implements Runnable {
	final TvFragmentActivity activity;

	FocusRunnable(TvFragmentActivity activity) {
		this.activity = activity;
	}

	public void run() {
		activity.overlay.hide();
	}
}
