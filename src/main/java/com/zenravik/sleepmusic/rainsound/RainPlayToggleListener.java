/*
 * Handles taps on one sound cell of SoundPagerAdapter. A tap flips that cell's entry in the shared
 * SoundRegistry.playing grid, restyles the cell's button and seek bar, and informs the adapter's
 * optional toggleListener. It also keeps the static SoundPagerAdapter.activePlayCount in step with
 * the number of cells playing.
 */
package com.zenravik.sleepmusic.rainsound;

import android.graphics.Color;
import android.support.v7.widget.AppCompatImageButton;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import com.global.state.SoundRegistry;

/**
 * Click handler for one sound cell. Stopping is always allowed. Starting is allowed only while
 * activePlayCount is below maxPlayCount.
 */
class RainPlayToggleListener implements View.OnClickListener {
    final SoundPagerAdapter adapter;
    final SeekBar[] actSeekBars;
    final AppCompatImageButton[] buttons;
    /**
     * row and column pick the cell in the SoundRegistry grids; column alone indexes actSeekBars
     * and buttons.
     */
    final int column;
    final int row;

    RainPlayToggleListener(SoundPagerAdapter soundPagerAdapter, int row, int column, SeekBar[] seekBars, AppCompatImageButton[] buttonArray) {
        this.adapter = soundPagerAdapter;
        this.row = row;
        this.column = column;
        this.actSeekBars = seekBars;
        this.buttons = buttonArray;
    }

    public void onClick(View view) {
        if (SoundRegistry.playing[this.row][this.column]) {
            this.actSeekBars[this.column].setVisibility(View.INVISIBLE);
            this.buttons[this.column].setBackgroundResource(R.drawable.shape_buttons_off);
            this.buttons[this.column].setColorFilter(Color.WHITE);
            // Flipping writes false here, since this branch runs only for a playing cell.
            SoundRegistry.playing[this.row][this.column] = !SoundRegistry.playing[this.row][this.column];
            if (this.adapter.toggleListener != null) {
                this.adapter.toggleListener.onToggled(this.row, this.column, SoundRegistry.playing[this.row][this.column]);
            }
            SoundPagerAdapter.activePlayCount--;
        } else if (SoundPagerAdapter.activePlayCount < this.adapter.maxPlayCount) {
            this.actSeekBars[this.column].setVisibility(View.VISIBLE);
            this.buttons[this.column].setBackgroundResource(R.drawable.shape_buttons_on);
            this.buttons[this.column].setColorFilter(Color.BLACK);
            SoundRegistry.playing[this.row][this.column] = !SoundRegistry.playing[this.row][this.column];
            if (this.adapter.toggleListener != null) {
                this.adapter.toggleListener.onToggled(this.row, this.column, SoundRegistry.playing[this.row][this.column]);
            }
            SoundPagerAdapter.activePlayCount++;
        } else {
            Toast.makeText(this.adapter.context, "Can't play more item ! ", Toast.LENGTH_SHORT).show();
        }
    }
}
