/*
 * Wraps the private SharedPreferences file named "up" to store and read String values by key.
 */
package com.mobile.mpbhulekh;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {

    SharedPreferences prefs;
    Context context;

    public PrefsStore(Context context) {
        try {
            this.context = context;
            prefs = context.getSharedPreferences("up", Context.MODE_PRIVATE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getString(String key) {
        // A missing key yields an empty string.
        return prefs.getString(key, "");
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        // apply writes to disk in the background, while the new value can be read at once within
        // this process.
        editor.apply();
    }
}
