/*
 * Robolectric tests for the timer-duration dialog: the helper checks that the dialog finishes with
 * result code 113, returns the minutes in the "timer" extra and stores the same value as
 * "time_default" in the "time" preferences, while the tests check which minutes each choice
 * yields.
 */
package com.zenravik.sleepmusic.rainsound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class TimerDurationActivityTest {

    // picks the view, optionally types the custom minutes, presses OK and gives the minutes returned
    static int choose(int viewId, String typed) {
        TimerDurationActivity dialog = Robolectric.buildActivity(TimerDurationActivity.class).setup().get();
        dialog.findViewById(viewId).performClick();
        EditText custom = (EditText) dialog.findViewById(R.id.edt);
        // A null text means a preset was picked; otherwise the click must have shown the edit
        // field.
        if (typed != null) {
            assertEquals(View.VISIBLE, custom.getVisibility());
            custom.setText(typed);
        }
        dialog.findViewById(R.id.buttonOK).performClick();
        ShadowActivity shadow = shadowOf(dialog);
        assertTrue(dialog.isFinishing());
        assertEquals(113, shadow.getResultCode());
        // -1 marks a missing extra or preference.
        int minutes = shadow.getResultIntent().getIntExtra("timer", -1);
        assertEquals(minutes, dialog.getSharedPreferences("time", Context.MODE_PRIVATE).getInt("time_default", -1));
        return minutes;
    }

    @Test
    public void aPresetIsReturnedAndStored() {
        assertEquals(90, choose(R.id.rb2, null));
    }

    @Test
    public void customMinutesAreReturnedAndBlankOnesGiveSixty() {
        assertEquals(45, choose(R.id.ic, "45"));
        // Picking tv also shows the field, and a blank entry falls back to 60.
        assertEquals(60, choose(R.id.tv, ""));
    }
}
