/*
 * Starts a cell's sound once its SoundPool finishes loading, looping forever at normal rate with
 * equal left and right volume fixed at construction; the callback's sampleId and status are
 * ignored.
 */
package com.global.playback;

import android.media.SoundPool;

import com.global.state.SoundRegistry;

final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    final float volume;
    final int row;
    final int column;

    SoundLoadListener(int row, int column, float volume) {
        this.row = row;
        this.column = column;
        this.volume = volume;
    }

    @Override
    public void onLoadComplete(final SoundPool pool, int sampleId, int status) {
        pool.play(SoundRegistry.streamIds[row][column], this.volume, this.volume, 1, -1, 1f);

    }

}
