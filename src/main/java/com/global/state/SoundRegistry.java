/*
 * Static state shared by playback and UI code: per-cell grids of flags, pools, load ids and
 * ChannelState records, plus page index, session counter and preference keys.
 */
package com.global.state;

import android.media.SoundPool;

import com.global.model.ChannelState;

public class SoundRegistry {
    public static int currentPage = 0;
    /**
     * The arrays below are sized from this at class load, so reassigning it later won't resize
     * them.
     */
    public static int gridSize = 10;
    public static boolean[][] playing = new boolean[gridSize][gridSize];
    public static SoundPool[][] players = new SoundPool[gridSize][gridSize];
    public static ChannelState[][] sounds = new ChannelState[gridSize][gridSize];
    public static int sessionId = 2;
    public static int[][] streamIds = new int[gridSize][gridSize];
    public static String firstUseKey="firstuse";
    public static String prefKey = "mykey";
}
