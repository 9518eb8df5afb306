/*
 * Toggles mute on the music stream from a button, swapping the icon, moving the volume seek bar
 * and showing a short toast. The one-slot previousVolume array keeps the volume saved at mute time
 * across clicks, and since the creator supplies it, that creator can share it.
 */
package com.zenravik.sleepmusic.rainsound;

import android.media.AudioManager;
import android.view.View;
import android.widget.Toast;

class MuteToggleClickListener implements android.view.View.OnClickListener {
    final MainActivity activity;
    final int[] previousVolume;

    MuteToggleClickListener(MainActivity mainActivity, int[] previousVolume) {
        this.activity = mainActivity;
        this.previousVolume = previousVolume;
    }

    /**
     * soundOn being true means this click mutes.
     */
    public void onClick(View view) {
        if (this.activity.soundOn) {
            // Saved before muting so the unmute branch can move the seek bar back to this level.
            this.previousVolume[0] = this.activity.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            this.activity.volumeIcon.setImageResource(R.drawable.ic_volume_off_black_24dp);
            this.activity.audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
            this.activity.volumeSeekBar.setProgress(0);
            Toast.makeText(this.activity.getApplicationContext(), "Mute", Toast.LENGTH_SHORT).show();
        } else {
            this.activity.audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
            this.activity.volumeSeekBar.setProgress(this.previousVolume[0]);
            this.activity.volumeIcon.setImageResource(R.drawable.ic_material_volume_on);
            Toast.makeText(this.activity.getApplicationContext(), "Unmute", Toast.LENGTH_SHORT).show();
        }
        // Flipped after either branch, so the next click takes the other path.
        this.activity.soundOn = !this.activity.soundOn;
    }
}
