/*
 * Dialog button handler that halts every sound via PlaybackController.stopAll and then finishes
 * MainActivity; unlike ClearPrefsFinishListener it leaves preferences untouched.
 */
package com.zenravik.sleepmusic.rainsound;

import android.content.DialogInterface;

import com.global.playback.PlaybackController;

class FinishActivityListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    FinishActivityListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onClick(DialogInterface dialog, int item) {
        PlaybackController.stopAll();
        this.activity.finish();
    }
}
