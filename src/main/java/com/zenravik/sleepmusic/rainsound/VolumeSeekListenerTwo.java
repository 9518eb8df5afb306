/*
 * Sets one grid cell's playback volume from its seek bar on every progress change, using progress
 * divided by 100 for both channels (60 gives 0.6f). Afterwards it records the raw progress in
 * MainActivity.soundVolumes, and it relies on the cell's pool being non-null.
 */
package com.zenravik.sleepmusic.rainsound;

import android.widget.SeekBar;

import com.global.state.SoundRegistry;

class VolumeSeekListenerTwo implements android.widget.SeekBar.OnSeekBarChangeListener {
    final SoundPagerAdapter parent;
    final int row;
    final int column;

    VolumeSeekListenerTwo(SoundPagerAdapter parent, int row, int column) {
        this.parent = parent;

        this.row = row;
        this.column = column;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        float volume = (float) progress / 100;
        SoundRegistry.players[this.row][this.column].setVolume(SoundRegistry.streamIds[this.row][this.column], volume, volume);
        MainActivity.soundVolumes[this.row][this.column] = progress;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
