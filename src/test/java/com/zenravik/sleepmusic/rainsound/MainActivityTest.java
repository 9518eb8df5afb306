package com.zenravik.sleepmusic.rainsound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatImageButton;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SeekBar;

import com.global.state.SoundRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

/**
 * The main screen's jobs, run from MainActivity as a user runs them.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    MainActivity activity;

    @Before
    public void start() {
        // Static state outlives a test in Robolectric's sandbox.
        for (boolean[] row : SoundRegistry.playing) {
            Arrays.fill(row, false);
        }
        SoundPagerAdapter.activePlayCount = 0;
        SoundRegistry.currentPage = 0;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    // the button of a cell on a page that the pager shows
    static AppCompatImageButton button(int row, int column) {
        for (int i = 0; i < MainActivity.viewPager.getChildCount(); i++) {
            View cell = ((ViewGroup) MainActivity.viewPager.getChildAt(i)).getChildAt(column);
            AppCompatImageButton button = (AppCompatImageButton) cell.findViewById(R.id.soundButton);
            if (((PlayToggleListenerOne) shadowOf(button).getOnClickListener()).row == row) {
                return button;
            }
        }
        throw new AssertionError("page " + row + " is not shown");
    }

    static SeekBar seekBar(int row, int column) {
        return (SeekBar) ((View) button(row, column).getParent()).findViewById(R.id.soundSeekBar);
    }

    static int resId(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    @Test
    public void startShowsTenPagesOfEightCellsAtFullVolume() {
        assertEquals(10, activity.dots.length);
        assertEquals(10, MainActivity.viewPager.getAdapter().getCount());
        assertEquals(8, ((ViewGroup) button(0, 0).getParent().getParent()).getChildCount());
        assertEquals(View.INVISIBLE, seekBar(0, 7).getVisibility());
        assertEquals(100, seekBar(0, 7).getProgress());
        assertEquals(100, MainActivity.soundVolumes[9][7]);
        assertEquals(View.GONE, MainActivity.manageSoundsLayout.getVisibility());
        assertEquals(R.drawable.cover0, resId(activity.bannerLayout.getBackground()));
        assertEquals(0xFFFFFFFF, activity.dots[0].getCurrentTextColor());
    }

    @Test
    public void swipingRestylesTheScreenForThePage() {
        MainActivity.viewPager.setCurrentItem(3);

        assertEquals(0xFFFFFFFF, activity.dots[3].getCurrentTextColor());
        assertEquals(activity.getResources().getColor(android.R.color.darker_gray), activity.dots[0].getCurrentTextColor());
        assertEquals(R.drawable.cover3, resId(activity.bannerLayout.getBackground()));
        assertEquals(activity.getResources().getColor(R.color.page3), ((ColorDrawable) activity.toolbar.getBackground()).getColor());
        assertEquals(R.drawable.shape_page3, resId(activity.itemLayout.getBackground()));
        assertEquals(3, SoundRegistry.currentPage);
        seekBar(3, 0);
    }

    @Test
    public void theNavigationIconOpensTheOptionsMenu() {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportActionBar() != null);
        assertEquals(3, activity.toolbar.getMenu().size());
        Drawable icon = activity.toolbar.getNavigationIcon();
        assertTrue(icon instanceof DrawerArrowDrawable);
        for (int i = 0; i < activity.toolbar.getChildCount(); i++) {
            View child = activity.toolbar.getChildAt(i);
            if (child instanceof ImageButton && ((ImageButton) child).getDrawable() == icon) {
                child.performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.toolbar.isOverflowMenuShowing());
    }

    @Test
    public void aSoundPlaysLoopedUntilToggledOff() {
        MainActivity.viewPager.setCurrentItem(2);
        button(2, 0).performClick();

        assertTrue(SoundRegistry.playing[2][0]);
        assertEquals(1, SoundPagerAdapter.activePlayCount);
        assertEquals(View.VISIBLE, seekBar(2, 0).getVisibility());
        assertEquals(View.VISIBLE, MainActivity.manageSoundsLayout.getVisibility());
        assertEquals(View.VISIBLE, MainActivity.stopButton.getVisibility());
        ShadowSoundPool.Playback playback = loadAndPlay(2, 0);
        assertEquals(1f, playback.leftVolume, 0.001f);
        assertEquals(-1, playback.loop);

        button(2, 0).performClick();
        assertFalse(SoundRegistry.playing[2][0]);
        assertEquals(0, SoundPagerAdapter.activePlayCount);
        assertEquals(View.INVISIBLE, seekBar(2, 0).getVisibility());
        assertEquals(View.GONE, MainActivity.manageSoundsLayout.getVisibility());
    }

    // the cell's pool reports its clip loaded; gives how it then played
    static ShadowSoundPool.Playback loadAndPlay(int row, int column) {
        ShadowSoundPool pool = shadowOf(SoundRegistry.players[row][column]);
        pool.notifyResourceLoaded(MainActivity.soundIds[row][column], true);
        assertTrue(pool.wasResourcePlayed(MainActivity.soundIds[row][column]));
        return pool.getResourcePlaybacks(MainActivity.soundIds[row][column]).get(0);
    }

    @Test
    public void aSoundKeepsTheVolumeItsBarSets() {
        button(0, 3).performClick();
        seekBar(0, 3).setProgress(40);
        assertEquals(40, MainActivity.soundVolumes[0][3]);

        button(0, 3).performClick();
        button(0, 3).performClick();
        assertEquals(0.4f, loadAndPlay(0, 3).leftVolume, 0.001f);
    }

    @Test
    public void oneSoundMoreThanTheLimitOnlyShowsTheToast() {
        for (int column = 0; column < 5; column++) {
            button(0, column).performClick();
        }
        button(0, 5).performClick();

        assertEquals("Can't play more item ! ", ShadowToast.getTextOfLatestToast());
        assertFalse(SoundRegistry.playing[0][5]);
        assertEquals(View.INVISIBLE, seekBar(0, 5).getVisibility());
        assertEquals(5, SoundPagerAdapter.activePlayCount);
    }

    @Test
    public void theStopButtonStopsEveryCellAndResetsTheVolumes() {
        button(0, 1).performClick();
        seekBar(0, 1).setProgress(30);
        MainActivity.viewPager.setCurrentItem(1);
        button(1, 2).performClick();

        MainActivity.stopButton.performClick();

        assertFalse(SoundRegistry.playing[0][1] || SoundRegistry.playing[1][2]);
        assertEquals(0, SoundPagerAdapter.activePlayCount);
        assertEquals(100, MainActivity.soundVolumes[0][1]);
        assertEquals(View.INVISIBLE, seekBar(1, 2).getVisibility());
        assertEquals(100, seekBar(0, 1).getProgress());
        assertEquals(View.GONE, MainActivity.manageSoundsLayout.getVisibility());
        assertEquals(View.GONE, MainActivity.stopButton.getVisibility());
    }

    @Test
    public void theVolumeBarSetsTheMusicVolumeAndTheIconMutesAndUnmutes() {
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        activity.volumeSeekBar.setProgress(6);
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(R.drawable.ic_material_volume_on, resId(activity.volumeIcon.getDrawable()));

        activity.volumeIcon.performClick();
        assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));
        assertEquals(0, activity.volumeSeekBar.getProgress());
        assertEquals(R.drawable.ic_volume_off_black_24dp, resId(activity.volumeIcon.getDrawable()));

        activity.volumeIcon.performClick();
        assertFalse(audio.isStreamMute(AudioManager.STREAM_MUSIC));
        assertEquals(6, activity.volumeSeekBar.getProgress());
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(R.drawable.ic_material_volume_on, resId(activity.volumeIcon.getDrawable()));
    }

    static AlertDialog latestDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void aSceneFromTheMenuPlaysItsCellsAtItsVolumes() {
        button(0, 0).performClick();
        shadowOf(activity).clickMenuItem(R.id.action_scenes);
        AlertDialog scenes = latestDialog();
        assertEquals(14, scenes.getListView().getCount());
        scenes.getListView().performItemClick(null, 4, 4);

        assertFalse(SoundRegistry.playing[0][0]);
        assertTrue(SoundRegistry.playing[4][0] && SoundRegistry.playing[1][0] && SoundRegistry.playing[8][4]);
        assertEquals(3, SoundPagerAdapter.activePlayCount);
        assertEquals(0.2f, loadAndPlay(8, 4).leftVolume, 0.001f);
        MainActivity.viewPager.setCurrentItem(8);
        assertEquals(View.VISIBLE, seekBar(8, 4).getVisibility());
        assertEquals(20, seekBar(8, 4).getProgress());
    }

    // a dialog button's listener runs through the main looper
    static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // plays the cells of page 0, sets their volumes and saves them through the Save button
    void saveMix(int... columnsAndVolumes) {
        for (int i = 0; i < columnsAndVolumes.length; i += 2) {
            button(0, columnsAndVolumes[i]).performClick();
            seekBar(0, columnsAndVolumes[i]).setProgress(columnsAndVolumes[i + 1]);
        }
        activity.findViewById(R.id.saveButton).performClick();
        press(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        MainActivity.stopButton.performClick();
    }

    @Test
    public void savedMixesAreListedAndOneIsPlayedAgain() {
        saveMix(1, 30, 2, 70);
        saveMix(5, 55);
        assertEquals("Mix 1,Mix 2", PrefsHelper.getLastPlaylist(activity));

        button(0, 7).performClick();
        shadowOf(activity).clickMenuItem(R.id.action_mixes);
        AlertDialog mixes = latestDialog();
        assertEquals(2, mixes.getListView().getCount());
        assertEquals("Mix 1", mixes.getListView().getItemAtPosition(0));
        mixes.getListView().performItemClick(null, 0, 0);

        assertTrue(SoundRegistry.playing[0][1] && SoundRegistry.playing[0][2]);
        assertFalse(SoundRegistry.playing[0][5] || SoundRegistry.playing[0][7]);
        assertEquals(2, SoundPagerAdapter.activePlayCount);
        assertEquals(0.7f, loadAndPlay(0, 2).leftVolume, 0.001f);
        assertEquals(30, seekBar(0, 1).getProgress());
        assertEquals(View.VISIBLE, seekBar(0, 2).getVisibility());
    }

    @Test
    public void clearEmptiesTheListAtOnceAndCloseClosesIt() {
        saveMix(1, 30);
        shadowOf(activity).clickMenuItem(R.id.action_mixes);
        AlertDialog mixes = latestDialog();
        press(mixes, DialogInterface.BUTTON_NEUTRAL);
        assertEquals(0, activity.customSoundAdapter.getCount());

        saveMix(2, 40);
        assertEquals("Mix 1", PrefsHelper.getLastPlaylist(activity));
        shadowOf(activity).clickMenuItem(R.id.action_mixes);
        mixes = latestDialog();
        press(mixes, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(mixes.isShowing());
    }

    @Test
    public void theTimerCountsDownThenClosesTheAppAndStopsEverySound() {
        button(0, 0).performClick();
        shadowOf(activity).clickMenuItem(R.id.action_timer);
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(TimerDurationActivity.class.getName(), asked.getComponent().getClassName());

        shadowOf(activity).receiveResult(asked, 113, new Intent().putExtra("timer", 1));
        shadowOf(activity).receiveResult(asked, 113, new Intent().putExtra("timer", 2));
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        looper.idleFor(Duration.ofSeconds(30));
        assertEquals("00:01:30", activity.timerView.getText().toString());
        looper.idleFor(Duration.ofSeconds(60));
        assertFalse(activity.isFinishing());

        looper.idleFor(Duration.ofSeconds(31));
        assertTrue(activity.isFinishing());
        assertFalse(SoundRegistry.playing[0][0]);
    }

    @Test
    public void backOnceWarnsAndBackTwiceAsksToExit() {
        activity.onBackPressed();
        assertTrue(activity.exitPending);
        assertEquals(activity.getString(R.string.press_back_again), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(activity.exitPending);

        activity.onBackPressed();
        activity.onBackPressed();
        press(latestDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        press(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
        assertFalse(PrefsHelper.isFirstRun(activity));
    }

    @Test
    public void afterTheFirstRunExitOnlyFinishes() {
        PrefsHelper.markFirstRunDone(activity);
        button(0, 0).performClick();
        activity.onBackPressed();
        activity.onBackPressed();
        press(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
        assertFalse(SoundRegistry.playing[0][0]);
    }
}
