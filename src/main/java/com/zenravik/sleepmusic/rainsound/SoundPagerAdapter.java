package com.zenravik.sleepmusic.rainsound;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.AppCompatImageButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.global.state.SoundRegistry;

/**
 * One page a row of SoundRegistry, eight cells a page: a button that toggles the sound and the
 * bar of its volume, shown while it plays.
 */
class SoundPagerAdapter extends PagerAdapter {
    static int activePlayCount = 0;
    final Context context;
    final ToggleListener toggleListener;
    final int maxPlayCount = 5;

    SoundPagerAdapter(Context context, ToggleListener toggleListener) {
        this.context = context;
        this.toggleListener = toggleListener;
    }

    @Override
    public int getCount() {
        return 10;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int row) {
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewGroup page = (ViewGroup) inflater.inflate(R.layout.page_sounds, container, false);
        SeekBar[] seekBars = new SeekBar[8];
        AppCompatImageButton[] buttons = new AppCompatImageButton[8];
        for (int column = 0; column < 8; column++) {
            View cell = inflater.inflate(R.layout.item_sound, page, false);
            buttons[column] = (AppCompatImageButton) cell.findViewById(R.id.soundButton);
            seekBars[column] = (SeekBar) cell.findViewById(R.id.soundSeekBar);
            boolean playing = SoundRegistry.playing[row][column];
            buttons[column].setBackgroundResource(playing ? R.drawable.shape_buttons_on : R.drawable.shape_buttons_off);
            buttons[column].setColorFilter(playing ? Color.BLACK : Color.WHITE);
            seekBars[column].setVisibility(playing ? View.VISIBLE : View.INVISIBLE);
            // The progress is set before the listener, which needs the cell's pool.
            seekBars[column].setProgress(MainActivity.soundVolumes[row][column]);
            seekBars[column].setOnSeekBarChangeListener(new VolumeSeekListenerOne(this, row, column));
            buttons[column].setOnClickListener(new PlayToggleListenerOne(this, row, column, seekBars, buttons));
            page.addView(cell);
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    // Every page is drawn again after notifyDataSetChanged.
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
