package com.zenravik.sleepmusic.rainsound;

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
            // 4 is View.INVISIBLE and 0 is View.VISIBLE.
            this.actSeekBars[this.column].setVisibility(4);
            this.buttons[this.column].setBackgroundResource(R.drawable.shape_buttons_off);
            this.buttons[this.column].setColorFilter(-1);
            // The state is flipped first, so onToggled is passed the updated value.
            SoundRegistry.playing[this.row][this.column] = !SoundRegistry.playing[this.row][this.column];
            if (this.adapter.toggleListener != null) {
                this.adapter.toggleListener.onToggled(this.row, this.column, SoundRegistry.playing[this.row][this.column]);
            }
            // activePlayCount is adjusted only after onToggled returns.
            SoundPagerAdapter.activePlayCount--;
        } else if (SoundPagerAdapter.activePlayCount < this.adapter.maxPlayCount) {
            this.actSeekBars[this.column].setVisibility(0);
            this.buttons[this.column].setBackgroundResource(R.drawable.shape_buttons_on);
            this.buttons[this.column].setColorFilter(-16777216);
            SoundRegistry.playing[this.row][this.column] = !SoundRegistry.playing[this.row][this.column];
            if (this.adapter.toggleListener != null) {
                this.adapter.toggleListener.onToggled(this.row, this.column, SoundRegistry.playing[this.row][this.column]);
            }
            SoundPagerAdapter.activePlayCount++;
        } else {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.adapter.context, "Can't play more item ! ", 0).show();
        }
    }
}
