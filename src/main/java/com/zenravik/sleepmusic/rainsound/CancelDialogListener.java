/*
 * Dialog button handler that calls cancel on the clicked dialog, which also fires any cancel
 * listener set on it; the button id is ignored.
 */
package com.zenravik.sleepmusic.rainsound;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    CancelDialogListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
