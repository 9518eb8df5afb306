/*
 * Runnable that sets MainActivity.exitPending back to false whenever it runs, ending a pending
 * exit state.
 */
package com.zenravik.sleepmusic.rainsound;

class ClearFlagTask implements Runnable {
    final MainActivity activity;

    ClearFlagTask(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void run() {
        this.activity.exitPending = false;
    }
}
