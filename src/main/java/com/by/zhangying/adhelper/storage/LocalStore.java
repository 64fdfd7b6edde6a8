/*
 * Wraps one SharedPreferences file with integer read and write helpers. It uses the application
 * context from AdHelper, and the editor is shared by all writes.
 */
package com.by.zhangying.adhelper.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.by.zhangying.adhelper.AdHelper;

public class LocalStore {

    private static Context context;

    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    private static LocalStore instance;

    /**
     * The check is on the static context, which the constructor sets, so after the first
     * construction this returns the existing instance without creating another.
     */
    public static LocalStore getInstance() {
        if (context == null) {
            synchronized (LocalStore.class) {
                if (context == null) {
                    instance = new LocalStore();
                }
            }
        }
        return instance;
    }

    public LocalStore() {
        context = AdHelper.getContext();
        prefs = context.getSharedPreferences("wifi", Context.MODE_MULTI_PROCESS);
        editor = prefs.edit();
    }

    public int getInt(String key, int def) {
        return prefs.getInt(key, def);
    }

    /**
     * commit writes synchronously before returning, so the value is stored when this call ends.
     */
    public void putInt(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
    }

}
