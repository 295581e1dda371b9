/*
 * Dialog button listener that keeps a reference to its DetailsActivity; its click handler takes no
 * action for any button.
 */
package com.galtator.tiger;

import android.content.DialogInterface;

class DetailsCancelListener implements DialogInterface.OnClickListener{

    final DetailsActivity activity;

    public DetailsCancelListener(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
