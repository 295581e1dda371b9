/*
 * Handles the OK button of HomeActivity's network-error dialog by dismissing dialog 1 and
 * finishing the activity.
 */
package com.galtator.tiger;

import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener {

    final HomeActivity activity;
    public ExitClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.dismissDialog(1);
        activity.finish();
    }
}
