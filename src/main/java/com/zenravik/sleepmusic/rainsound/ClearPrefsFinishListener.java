/*
 * Dialog button handler that records first use as done, so PrefsHelper.isFirstRun then returns
 * false, then stops all playback and finishes MainActivity, in that order.
 */
package com.zenravik.sleepmusic.rainsound;

import android.content.DialogInterface;

import com.global.playback.PlaybackController;

class ClearPrefsFinishListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ClearPrefsFinishListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onClick(DialogInterface dialog, int item) {
        PrefsHelper.markFirstRunDone(this.activity.getApplicationContext());
        PlaybackController.stopAll();
        this.activity.finish();
    }
}
