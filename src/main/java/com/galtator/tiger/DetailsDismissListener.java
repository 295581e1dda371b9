/*
 * Dialog button listener holding the DetailsActivity it was built for; clicking any button runs an
 * empty handler and changes nothing.
 */
package com.galtator.tiger;

import android.content.DialogInterface;

class DetailsDismissListener implements DialogInterface.OnClickListener {

    final DetailsActivity activity;

    public DetailsDismissListener(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }

}
