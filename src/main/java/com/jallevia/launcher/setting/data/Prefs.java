/*
 * Wraps a Context to write single string or int values into a named SharedPreferences file with
 * apply(), and names the app's default file; of() makes a new wrapper on each call.
 */
package com.jallevia.launcher.setting.data;

import android.content.Context;

public class Prefs {
    private final Context context;

    private Prefs(Context context) {
        this.context = context;
    }

    public static Prefs of(Context context) {
        return new Prefs(context);
    }

    /** The app's default preferences file. */
    public static String fileName(Context context) {
        return context.getPackageName() + "_preferences";
    }

    public void putString(String name, String key, String value) {
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * The value comes first here, unlike putString.
     */
    public void putInt(int value, String name, String key) {
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }
}
