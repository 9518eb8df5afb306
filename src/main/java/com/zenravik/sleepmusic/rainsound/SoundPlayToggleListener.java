/*
 * Turns one sound cell on or off when its button is tapped. It keeps the SoundRegistry.playing
 * flag, the button style, the seek bar visibility and the shared static activePlayCount
 * consistent, and forwards each accepted change to the adapter's toggleListener if one is set.
 */
package com.zenravik.sleepmusic.rainsound;

import android.graphics.Color;
import android.support.v7.widget.AppCompatImageButton;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import com.global.state.SoundRegistry;

/**
 * Toggles one cell. Stopping never checks the limit. Starting requires activePlayCount < maxPlayCount.
 */
class SoundPlayToggleListener implements View.OnClickListener {
    final SoundPagerAdapter adapter;
    final SeekBar[] actSeekBars;
    final AppCompatImageButton[] buttons;
    final int column;
    /**
     * row and column address SoundRegistry; only column indexes the seekBars and buttonArray
     * passed in, so both must be at least column + 1 long.
     */
    final int row;

    SoundPlayToggleListener(SoundPagerAdapter soundPagerAdapter, int row, int column, SeekBar[] seekBars, AppCompatImageButton[] buttonArray) {
        this.adapter = soundPagerAdapter;
        this.row = row;
        this.column = column;
        this.actSeekBars = seekBars;
        this.buttons = buttonArray;
    }

    public void onClick(View view) {
        if (SoundRegistry.playing[this.row][this.column]) {
            // Hiding the seek bar and switching to the off shape with a white tint marks the cell
            // as stopped.
            this.actSeekBars[this.column].setVisibility(View.INVISIBLE);
            this.buttons[this.column].setBackgroundResource(R.drawable.shape_buttons_off);
            this.buttons[this.column].setColorFilter(Color.WHITE);
            SoundRegistry.playing[this.row][this.column] = !SoundRegistry.playing[this.row][this.column];
            if (this.adapter.toggleListener != null) {
                this.adapter.toggleListener.onToggled(this.row, this.column, SoundRegistry.playing[this.row][this.column]);
            }
            // activePlayCount is adjusted only after onToggled returns.
            SoundPagerAdapter.activePlayCount--;
        } else if (SoundPagerAdapter.activePlayCount < this.adapter.maxPlayCount) {
            // Starting mirrors stopping: visible seek bar, on shape, black tint, flag set true and
            // count raised by one.
            this.actSeekBars[this.column].setVisibility(View.VISIBLE);
            this.buttons[this.column].setBackgroundResource(R.drawable.shape_buttons_on);
            this.buttons[this.column].setColorFilter(Color.BLACK);
            SoundRegistry.playing[this.row][this.column] = !SoundRegistry.playing[this.row][this.column];
            if (this.adapter.toggleListener != null) {
                this.adapter.toggleListener.onToggled(this.row, this.column, SoundRegistry.playing[this.row][this.column]);
            }
            SoundPagerAdapter.activePlayCount++;
        } else {
            // Over the limit the click only shows a toast; no state changes.
            Toast.makeText(this.adapter.context, "Can't play more item ! ", Toast.LENGTH_SHORT).show();
        }
    }
}
