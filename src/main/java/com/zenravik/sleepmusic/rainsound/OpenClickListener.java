/*
 * Click handler that calls MainActivity.resetSounds for any tap; the clicked view is not
 * inspected.
 */
package com.zenravik.sleepmusic.rainsound;

import android.view.View;

class OpenClickListener implements android.view.View.OnClickListener {
    final MainActivity activity;

    OpenClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onClick(View view) {
        this.activity.resetSounds();
    }
}
