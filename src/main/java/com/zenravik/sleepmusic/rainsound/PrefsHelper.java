/*
 * Reads and writes small settings in the private SharedPreferences file named PREF: string entries
 * by any key, a first-use flag and the last playlist name, the last two under keys taken from
 * SoundRegistry. Each write opens an editor, puts one value and commits it.
 */
package com.zenravik.sleepmusic.rainsound;

import android.content.Context;
import android.content.SharedPreferences;

import com.global.state.SoundRegistry;

public class PrefsHelper {
    public static String getPref(Context context, String key) {
        return context.getSharedPreferences("PREF", Context.MODE_PRIVATE).getString(key, "");
    }

    public static void setPref(Context context, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("PREF", Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        // commit writes synchronously on the calling thread before returning.
        editor.commit();
    }

    public static boolean isFirstRun(Context context) {
        // Defaults to true, so a fresh install reports a first run until markFirstRunDone stores
        // false.
        return context.getSharedPreferences("PREF", Context.MODE_PRIVATE).getBoolean(SoundRegistry.firstUseKey, true);
    }

    public static void markFirstRunDone(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("PREF", Context.MODE_PRIVATE).edit();
        editor.putBoolean(SoundRegistry.firstUseKey, false);
        editor.commit();
    }

    public static void setLastPlaylist(Context context, String playlistName) {
        SharedPreferences.Editor editor = context.getSharedPreferences("PREF", Context.MODE_PRIVATE).edit();
        editor.putString(SoundRegistry.prefKey, playlistName);
        editor.commit();
    }

    public static String getLastPlaylist(Context context) {
        return context.getSharedPreferences("PREF", Context.MODE_PRIVATE).getString(SoundRegistry.prefKey, "");
    }
}
