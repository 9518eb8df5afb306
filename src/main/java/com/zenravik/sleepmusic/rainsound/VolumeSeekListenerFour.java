/*
 * Applies a seek bar's progress as the playing volume of one grid cell. Progress is divided by
 * 100, so 40 gives 0.4f for both channels. The raw value is stored in MainActivity.soundVolumes
 * first, so it is recorded even if the cell's pool is null and setVolume throws.
 */
package com.zenravik.sleepmusic.rainsound;

import android.widget.SeekBar;

import com.global.state.SoundRegistry;

class VolumeSeekListenerFour implements SeekBar.OnSeekBarChangeListener {
    final SoundPagerAdapter parent;
    final int row;
    final int column;

    VolumeSeekListenerFour(SoundPagerAdapter parent, int row, int column) {
        this.parent = parent;
        this.row = row;
        this.column = column;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        float progressValue = (float) progress / 100;
        MainActivity.soundVolumes[this.row][this.column] = progress;
        SoundRegistry.players[this.row][this.column].setVolume(SoundRegistry.streamIds[this.row][this.column], progressValue, progressValue);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
