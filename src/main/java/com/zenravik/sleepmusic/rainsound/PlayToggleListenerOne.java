/*
 * Handles a click on one grid cell's play button by toggling its state in SoundRegistry.playing,
 * restyling the button and its column's seek bar, and giving the parent adapter's toggleListener
 * the new state. Turning on is allowed only while the static SoundPagerAdapter.activePlayCount,
 * shared by every toggle listener, is below the parent's maxPlayCount; each accepted switch moves
 * that count by one.
 */
package com.zenravik.sleepmusic.rainsound;

import android.graphics.Color;
import android.support.v7.widget.AppCompatImageButton;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import com.global.state.SoundRegistry;

class PlayToggleListenerOne implements android.view.View.OnClickListener {
    final SoundPagerAdapter parent;
    final int row;
    final int column;
    final SeekBar[] seekBars;
    final AppCompatImageButton[] buttons;

    PlayToggleListenerOne(SoundPagerAdapter parent, int row, int column, SeekBar[] seekBars, AppCompatImageButton[] buttons) {
        this.parent = parent;
        this.row = row;
        this.column = column;
        this.seekBars = seekBars;
        this.buttons = buttons;
    }

    @Override
    public void onClick(View v) {

        if (!SoundRegistry.playing[this.row][this.column]) { //switch on
            // At the limit nothing changes but a toast: with maxPlayCount 3 and three cells on, a
            // fourth click is refused.
            if (SoundPagerAdapter.activePlayCount < this.parent.maxPlayCount) {
                this.seekBars[this.column].setVisibility(View.VISIBLE);
                this.buttons[this.column].setBackgroundResource(R.drawable.shape_buttons_on);
                this.buttons[this.column].setColorFilter(Color.BLACK);
                // In this branch the flag is false, so the expression always sets true; the
                // listener is notified after it, so it sees the new state.
                SoundRegistry.playing[this.row][this.column] = !SoundRegistry.playing[this.row][this.column] ? true : false;
                if (this.parent.toggleListener != null) {
                    this.parent.toggleListener.onToggled(this.row, this.column, SoundRegistry.playing[this.row][this.column]);
                }
                SoundPagerAdapter.activePlayCount++;
            } else {
                Toast.makeText(this.parent.context, "Can't play more item ! ", Toast.LENGTH_SHORT).show();
            }

        } else { // switch off
            this.seekBars[this.column].setVisibility(View.INVISIBLE);
            this.buttons[this.column].setBackgroundResource(R.drawable.shape_buttons_off);
            this.buttons[this.column].setColorFilter(Color.WHITE);
            SoundRegistry.playing[this.row][this.column] = SoundRegistry.playing[this.row][this.column] ? false : true;
            if (this.parent.toggleListener != null) {
                this.parent.toggleListener.onToggled(this.row, column, SoundRegistry.playing[this.row][this.column]);
            }
            SoundPagerAdapter.activePlayCount--;
        }
    }
}
