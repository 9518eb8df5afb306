/*
 * Static controls for the 10x10 grid of looping sounds, working on the shared arrays in
 * SoundRegistry and on the static views and tables in MainActivity. playSound builds a fresh
 * single-stream SoundPool per cell, loads the cell's resource and lets SoundLoadListener start it
 * once loaded. stopSound and stopAll stop and release those pools, and hide the manage layout and
 * stop button once nothing is flagged playing. playScene clears everything, then starts a fixed
 * preset of two or three cells at set volumes; resetProgress only rewrites the stored volumes.
 */
package com.global.playback;

import android.app.Activity;
import android.media.AudioManager;
import android.media.SoundPool;
import android.view.View;

import com.global.state.SoundRegistry;
import com.zenravik.sleepmusic.rainsound.MainActivity;

public class PlaybackController {

    /**
     * Stops and releases every pool flagged playing; since release leaves a pool unusable, a cell
     * needs a new playSound before it can sound again.
     */
    public static void stopAll() {
        for (int i = 0; i < SoundRegistry.gridSize; i++) {
            for (int j = 0; j < SoundRegistry.gridSize; j++) {
                if (SoundRegistry.playing[i][j] == true) {
                    try {
                        SoundRegistry.players[i][j].stop(SoundRegistry.streamIds[i][j]);
                        SoundRegistry.players[i][j].release();
                        SoundRegistry.playing[i][j] = false;

                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
                // Cleared outside the try as well, so a cell whose stop threw still ends up not
                // playing.
                SoundRegistry.playing[i][j] = false;
            }

        }
        // Every flag is false by now, so the controls are hidden unconditionally.
        MainActivity.manageSoundsLayout.setVisibility(View.GONE);
        MainActivity.stopButton.setVisibility(View.GONE);


    }

    /**
     * Acts whether or not the cell is flagged; if its pool is null, stop throws, the exception is
     * printed and the flag keeps its old value for the scan below.
     */
    public static void stopSound(int rowIndex,int colIndex)
    {

                    try {
                        SoundRegistry.players[rowIndex][colIndex].stop(SoundRegistry.streamIds[rowIndex][colIndex]);
                        SoundRegistry.players[rowIndex][colIndex].release();
                        SoundRegistry.playing[rowIndex][colIndex] = false;

                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }



        // check whether any other sound is still playing
        boolean anyPlaying=false;
        for (int i = 0; i < SoundRegistry.gridSize; i++) {
            for (int j = 0; j < SoundRegistry.gridSize; j++) {
                if (SoundRegistry.playing[i][j] == true) {
                    anyPlaying=true;

                }
            }
        }
        // Controls hide only when the scan found no flag left, e.g. stopping one of three scene
        // sounds keeps them shown.
        if (!anyPlaying)
        {
            MainActivity.manageSoundsLayout.setVisibility(View.GONE);
            MainActivity.stopButton.setVisibility(View.GONE);
        }


    }



    /**
     * Volume is a percentage: 90 becomes 0.9f for the listener, while the raw 90 is kept in
     * MainActivity.soundVolumes. The value load returns goes into streamIds and is what later
     * play, stop and setVolume calls receive.
     */
    public static void playSound(int rowIndex, int colIndex, int volume, final Activity activity) {
        // Resets the session counter, so after a scene that starts any sound, the increment done
        // by playScene ends at 0.
        SoundRegistry.sessionId = 0;
        SoundRegistry.players[rowIndex][colIndex] = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        SoundRegistry.streamIds[rowIndex][colIndex] = SoundRegistry.players[rowIndex][colIndex].load(activity, MainActivity.soundIds[rowIndex][colIndex], 1);
        SoundRegistry.players[rowIndex][colIndex].setOnLoadCompleteListener(new SoundLoadListener(rowIndex, colIndex, volume / 100f));
        // Flagged before loading completes, so stop calls already treat the cell as playing.
        SoundRegistry.playing[rowIndex][colIndex] = true;
        MainActivity.soundVolumes[rowIndex][colIndex] = volume;
        MainActivity.manageSoundsLayout.setVisibility(View.VISIBLE);
        MainActivity.stopButton.setVisibility(View.VISIBLE);


    }

    /**
     * Scenes 0 to 13 each start a fixed set of cells, and any other number only stops everything;
     * stopAll runs first so that every earlier pool is released.
     */
    public static void playScene(int scene, final Activity activity) {
        SoundRegistry.sessionId++;
        PlaybackController.stopAll();


        switch (scene) {
            case 0: {
                playSound(2, 0, 90, activity);
                playSound(2, 1, 40, activity);

                break;
            }
            case 1: {
                playSound(9, 1, 50, activity);
                playSound(5, 6, 30, activity);
                playSound(7, 7, 70, activity);

                break;
            }

            case 2: {
                playSound(2, 2, 30, activity);
                playSound(2, 3, 60, activity);

                break;
            }

            case 3: {
                playSound(9, 2, 20, activity);
                playSound(5, 0, 10, activity);
                playSound(4, 3, 70, activity);

                break;
            }
            case 4: {
                playSound(4, 0, 50, activity);
                playSound(1, 0, 50, activity);
                playSound(8, 4, 20, activity);

                break;
            }
            case 5: {
                playSound(9, 3, 20, activity);
                playSound(7, 2, 60, activity);
                playSound(7, 5, 20, activity);

                break;
            }
            case 6: {
                playSound(7, 0, 50, activity);
                playSound(7, 1, 80, activity);
                playSound(7, 3, 10, activity);

                break;
            }
            case 7: {
                playSound(8, 2, 20, activity);
                playSound(8, 5, 100, activity);

                break;
            }
            case 8: {
                playSound(6, 0, 10, activity);
                playSound(6, 2, 10, activity);
                playSound(4, 2, 60, activity);

                break;
            }
            case 9: {
                playSound(0, 0, 50, activity);
                playSound(0, 2, 80, activity);

                break;
            }
            case 10: {
                playSound(1, 1, 60, activity);
                playSound(1, 2, 30, activity);

                break;
            }
            case 11: {
                playSound(0, 3, 90, activity);
                playSound(4, 0, 50, activity);

                break;
            }
            case 12: {
                playSound(5, 1, 10, activity);
                playSound(5, 2, 50, activity);
                playSound(5, 7, 20, activity);

                break;
            }
            case 13: {
                playSound(1, 4, 30, activity);
                playSound(1, 5, 60, activity);

                break;
            }

        }

    }

    /**
     * Sets every stored volume in MainActivity.soundVolumes back to 100 without touching playback;
     * here j indexes rows.
     */
    public static  void resetProgress()
    {
        for (int j = 0; j < SoundRegistry.gridSize; j++)
        {
            for (int i = 0; i < SoundRegistry.gridSize; i++)
            {
                MainActivity.soundVolumes[j][i]=100;
            }
        }

    }



}
