/*
 * Dialog button handler that blanks the saved last-playlist name via PrefsHelper.setLastPlaylist,
 * then tells customSoundAdapter its data changed so the list redraws.
 */
package com.zenravik.sleepmusic.rainsound;

import android.content.DialogInterface;

class ClearHistoryListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ClearHistoryListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onClick(DialogInterface dialog, int item) {
        PrefsHelper.setLastPlaylist(this.activity, "");
        this.activity.customSoundAdapter.notifyDataSetChanged();
    }
}
