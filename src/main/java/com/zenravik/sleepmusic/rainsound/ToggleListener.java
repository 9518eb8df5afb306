package com.zenravik.sleepmusic.rainsound;

/**
 * onToggled is called with the state after the flip, but before activePlayCount is adjusted.
 */
public interface ToggleListener {
    void onToggled(int row, int column, boolean playing);
}
