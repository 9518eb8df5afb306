/*
 * Handles a pick from a playlist dialog: reads the name at the clicked position from
 * customSoundAdapter, stops all sounds, then loads that playlist's sounds by name.
 */
package com.zenravik.sleepmusic.rainsound;

import android.content.DialogInterface;

import com.global.playback.PlaybackController;

class PlaylistItemClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    PlaylistItemClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onClick(DialogInterface dialog, int item) {
        String selectedItem = (String) this.activity.customSoundAdapter.getItem(item);
        PlaybackController.stopAll();
        this.activity.loadCustomSounds(selectedItem);
    }
}
