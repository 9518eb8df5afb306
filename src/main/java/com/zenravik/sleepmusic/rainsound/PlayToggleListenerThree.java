/*
 * Click handler for one grid cell's play button. It switches the cell on or off in
 * SoundRegistry.playing, swaps the button between its on and off drawable with a black or white
 * tint, and shows or hides the column's seek bar. It reports the new state to the parent's
 * toggleListener when one is set. The static SoundPagerAdapter.activePlayCount, checked against
 * the parent's maxPlayCount, caps how many cells can be on at once.
 */
package com.zenravik.sleepmusic.rainsound;

import android.graphics.Color;
import android.support.v7.widget.AppCompatImageButton;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import com.global.state.SoundRegistry;

class PlayToggleListenerThree implements View.OnClickListener {
    final SoundPagerAdapter parent;
    final int row;
    final int column;
    final SeekBar[] seekBars;
    final AppCompatImageButton[] buttons;

    PlayToggleListenerThree(SoundPagerAdapter parent, int row, int column, SeekBar[] seekBars, AppCompatImageButton[] buttons) {
        this.parent = parent;
        this.row = row;
        this.column = column;
        this.seekBars = seekBars;
        this.buttons = buttons;
    }

    @Override
    public void onClick(View v) {
        if (!SoundRegistry.playing[this.row][this.column]) {
            // Once the count has reached maxPlayCount, the click only shows a toast and the cell
            // stays off.
            if (SoundPagerAdapter.activePlayCount < this.parent.maxPlayCount) {
                this.seekBars[this.column].setVisibility(View.VISIBLE);
                this.buttons[this.column].setBackgroundResource(R.drawable.shape_buttons_on);
                this.buttons[this.column].setColorFilter(Color.BLACK);
                SoundRegistry.playing[row][column] = SoundRegistry.playing[row][column] ? false : true;
                if (this.parent.toggleListener != null) {
                    this.parent.toggleListener.onToggled(row, column, SoundRegistry.playing[row][column]);

                }
                SoundPagerAdapter.activePlayCount = SoundPagerAdapter.activePlayCount + 1;
            } else {
                Toast.makeText(this.parent.context, "Can't play more item ! ", Toast.LENGTH_SHORT).show();
            }
        } else {
            this.seekBars[this.column].setVisibility(View.INVISIBLE);
            this.buttons[this.column].setBackgroundResource(R.drawable.shape_buttons_off);
            this.buttons[this.column].setColorFilter(Color.WHITE);
            // The flag is true here, so the ternary turns it false before the listener hears about
            // it, and the shared count drops by one.
            SoundRegistry.playing[row][column] = SoundRegistry.playing[row][column] ? false : true;
            if (this.parent.toggleListener != null) {
                this.parent.toggleListener.onToggled(row, column, SoundRegistry.playing[row][column]);

            }
            SoundPagerAdapter.activePlayCount = SoundPagerAdapter.activePlayCount - 1;
        }
    }
}
