/*
 * Turns one grid cell's seek bar progress into its SoundPool volume, dividing by 100 so 75 becomes
 * 0.75f on both channels, then saves the raw progress in MainActivity.soundVolumes. The cell's
 * pool must exist, since setVolume is called before the value is stored.
 */
package com.zenravik.sleepmusic.rainsound;

import android.widget.SeekBar;

import com.global.state.SoundRegistry;

class VolumeSeekListenerOne implements android.widget.SeekBar.OnSeekBarChangeListener {
    final SoundPagerAdapter parent;
    final int row;
    final int column;

    VolumeSeekListenerOne(SoundPagerAdapter parent, int row, int column) {
        this.parent = parent;
        this.row = row;
        this.column = column;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        float progressValue = (float) progress / 100;
        SoundRegistry.players[this.row][this.column].setVolume(SoundRegistry.streamIds[this.row][this.column], progressValue, progressValue);
        MainActivity.soundVolumes[this.row][this.column] = progress;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
