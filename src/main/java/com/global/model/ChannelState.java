/*
 * Mutable per-sound record of duration, volume and an enabled flag; all three can be set, but only
 * volume and enabled can be read back.
 */
package com.global.model;

public class ChannelState {
    private int duration;
    private int volume;
    private boolean enabled;

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public int getVolume() {
        return volume;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
