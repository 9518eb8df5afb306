/*
 * Routes seek bar movement for one grid cell to its SoundPool: progress divided by 100, so 20
 * gives 0.2f, sets left and right volume alike, and the raw progress is then kept in
 * MainActivity.soundVolumes. Touch start and stop are ignored.
 */
package com.zenravik.sleepmusic.rainsound;

import android.widget.SeekBar;

import com.global.state.SoundRegistry;

class VolumeSeekListenerThree implements SeekBar.OnSeekBarChangeListener {
    final SoundPagerAdapter parent;
    final int row;
    final int column;

    VolumeSeekListenerThree(SoundPagerAdapter parent, int row, int column) {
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
