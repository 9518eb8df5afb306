/*
 * Keeps the music stream volume and the mute icon in step with the main volume seek bar; fromUser
 * is ignored, so changes made from code also set the volume.
 */
package com.zenravik.sleepmusic.rainsound;

import android.media.AudioManager;
import android.widget.SeekBar;

class MainVolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
    final MainActivity activity;

    MainVolumeSeekListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress 0 shows the off icon; any other value shows the on icon.
        if (progress == 0) {
            this.activity.volumeIcon.setImageResource(R.drawable.ic_volume_off_black_24dp);
        } else {
            this.activity.volumeIcon.setImageResource(R.drawable.ic_material_volume_on);
        }
        // Progress is used unchanged as the volume index; flags 0 set it without showing the
        // system volume panel.
        this.activity.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
