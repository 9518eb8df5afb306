/*
 * Routes one cell's volume seek bar to its stream and keeps the chosen position in
 * MainActivity.soundVolumes under the same row and column.
 */
package com.zenravik.sleepmusic.rainsound;

import android.widget.SeekBar;

import com.global.state.SoundRegistry;

class SoundVolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
    final SoundPagerAdapter adapter;
    final int column;
    final int row;

    SoundVolumeSeekListener(SoundPagerAdapter soundPagerAdapter, int row, int column) {
        this.adapter = soundPagerAdapter;
        this.row = row;
        this.column = column;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Linear scale: progress 25 gives gain 0.25f for both channels, while soundVolumes stores
        // the unscaled progress.
        float actVolume = progress / 100.0f;
        SoundRegistry.players[this.row][this.column].setVolume(SoundRegistry.streamIds[this.row][this.column], actVolume, actVolume);
        MainActivity.soundVolumes[this.row][this.column] = progress;
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
