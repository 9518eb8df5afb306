package com.zenravik.sleepmusic.rainsound;

import android.content.DialogInterface;

import com.global.playback.PlaybackController;

class SceneClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    SceneClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * The chosen index is the scene number of PlaybackController.playScene.
     */
    public void onClick(DialogInterface dialog, int item) {
        PlaybackController.playScene(item, this.activity);
        this.activity.refreshPages();
    }
}
