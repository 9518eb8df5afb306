/*
 * Dialog button handler that dismisses the clicked dialog without cancelling it, so no cancel
 * listener runs; the item index is ignored.
 */
package com.zenravik.sleepmusic.rainsound;

import android.content.DialogInterface;

class CloseDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    CloseDialogListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onClick(DialogInterface dialog, int item) {
        dialog.dismiss();
    }
}
