/*
 * Dialog button handler that closes the dialog with dismiss, whichever item was pressed, and does
 * nothing else with the activity.
 */
package com.zenravik.sleepmusic.rainsound;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    DismissDialogListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onClick(DialogInterface dialog, int item) {
        dialog.dismiss();
    }
}
