/*
 * Applies one cell's volume seek bar to that cell's player stream and records the raw position in
 * MainActivity.soundVolumes.
 */
package com.zenravik.sleepmusic.rainsound;

import android.widget.SeekBar;

import com.global.state.SoundRegistry;

class RainVolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
    final SoundPagerAdapter adapter;
    final int column;
    final int row;

    RainVolumeSeekListener(SoundPagerAdapter soundPagerAdapter, int row, int column) {
        this.adapter = soundPagerAdapter;
        this.row = row;
        this.column = column;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is divided by 100 into a gain: 50 becomes 0.5f and 100 becomes 1.0f, applied
        // equally to left and right.
        float actVolume = progress / 100.0f;
        SoundRegistry.players[this.row][this.column].setVolume(SoundRegistry.streamIds[this.row][this.column], actVolume, actVolume);
        MainActivity.soundVolumes[this.row][this.column] = progress;
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
