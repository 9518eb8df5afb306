/*
 * Toggles one grid cell between playing and stopped on click, keeping SoundRegistry.playing, the
 * button's drawable and tint, the column's seek bar visibility and the parent's toggleListener in
 * agreement. Switching on first checks the static SoundPagerAdapter.activePlayCount, shared across
 * all toggle listeners, against the parent's maxPlayCount.
 */
package com.zenravik.sleepmusic.rainsound;

import android.graphics.Color;
import android.support.v7.widget.AppCompatImageButton;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import com.global.state.SoundRegistry;

class PlayToggleListenerTwo implements View.OnClickListener {
    final SoundPagerAdapter parent;
    final int row;
    final int column;
    final SeekBar[] seekBars;
    final AppCompatImageButton[] buttons;

    PlayToggleListenerTwo(SoundPagerAdapter parent, int row, int column, SeekBar[] seekBars, AppCompatImageButton[] buttons) {
        this.parent = parent;
        this.row = row;
        this.column = column;
        this.seekBars = seekBars;
        this.buttons = buttons;
    }

    @Override
    public void onClick(View v) {
        if (!SoundRegistry.playing[this.row][this.column]) {
            // The limit is tested before any change: with activePlayCount 3 and maxPlayCount 3
            // only a toast appears, while at 2 the cell turns on and the count becomes 3.
            if (SoundPagerAdapter.activePlayCount >= this.parent.maxPlayCount) {
                Toast.makeText(this.parent.context, "Can't play more item ! ", Toast.LENGTH_SHORT).show();
            } else {
                this.seekBars[this.column].setVisibility(View.VISIBLE);
                this.buttons[this.column].setBackgroundResource(R.drawable.shape_buttons_on);
                this.buttons[this.column].setColorFilter(Color.BLACK);
                // Inside the switch-on path the flag is false, so this sets it to true, and the
                // toggle listener receives that new value.
                SoundRegistry.playing[row][column] = SoundRegistry.playing[row][column] ? false : true;
                if (this.parent.toggleListener != null) {
                    this.parent.toggleListener.onToggled(row, column, SoundRegistry.playing[row][column]);

                }
                SoundPagerAdapter.activePlayCount = SoundPagerAdapter.activePlayCount + 1;
            }
        } else {
            this.seekBars[this.column].setVisibility(View.INVISIBLE);
            this.buttons[this.column].setBackgroundResource(R.drawable.shape_buttons_off);
            this.buttons[this.column].setColorFilter(Color.WHITE);
            // Switching off needs no limit check; the flag becomes false and the count falls by
            // one.
            SoundRegistry.playing[row][column] = SoundRegistry.playing[row][column] ? false : true;
            if (this.parent.toggleListener != null) {
                this.parent.toggleListener.onToggled(row, column, SoundRegistry.playing[row][column]);

            }
            SoundPagerAdapter.activePlayCount = SoundPagerAdapter.activePlayCount - 1;
        }
    }
}
