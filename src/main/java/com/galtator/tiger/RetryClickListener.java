/*
 * Positive button of DetailsActivity's update dialog. It closes that dialog and starts the APK
 * download through the ApkUpdater singleton, passing the activity's update URL and handler. It
 * then shows the download dialog.
 */
package com.galtator.tiger;

import android.content.DialogInterface;

import com.galtator.tiger.update.ApkUpdater;

class RetryClickListener implements DialogInterface.OnClickListener {
    final DetailsActivity activity;

    RetryClickListener(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissing first keeps the update and download dialogs from showing together.
        activity.dismissDialog(DetailsActivity.DIALOG_UPDATE_APK);
        ApkUpdater.getInstance().startDownload(activity.updateUrl, activity.getApplicationContext(), activity.handler);//start download
        activity.showDialog(DetailsActivity.DIALOG_DOWNLOAD_APK);
    }
}
