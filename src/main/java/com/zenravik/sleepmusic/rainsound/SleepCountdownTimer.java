/*
 * Countdown that shows the remaining time on MainActivity's timerView at each tick and stores it
 * in timeLeftMillis; at zero it closes the activity and stops all playback.
 */
package com.zenravik.sleepmusic.rainsound;

import android.os.CountDownTimer;

import com.global.playback.PlaybackController;

import java.util.concurrent.TimeUnit;

class SleepCountdownTimer extends CountDownTimer {
    final MainActivity activity;

    SleepCountdownTimer(MainActivity mainActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = mainActivity;
    }

    public void onFinish() {
        this.activity.finish();
        PlaybackController.stopAll();
    }

    public void onTick(long millisUntilFinished) {
        // Hours, then the minutes and seconds left over: 3,725,000 ms gives 1 h, 62 − 60 = 2 min
        // and 3725 − 3720 = 5 s, shown as 01:02:05.
        this.activity.timerView.setText(String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished), TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
        this.activity.timeLeftMillis = millisUntilFinished;
    }
}
