/*
 * Dialog button handler that asks MainActivity to save the current mix through saveMix when
 * pressed; neither the dialog nor the button id is consulted.
 */
package com.zenravik.sleepmusic.rainsound;

import android.content.DialogInterface;

class ConfirmActionListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ConfirmActionListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onClick(DialogInterface dialog, int id) {
        this.activity.saveMix();
    }
}
