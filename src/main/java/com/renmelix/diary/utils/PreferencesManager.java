package com.renmelix.diary.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Single access point to the app's one private preferences file. It holds the lock settings
 * ("curpass", "pin", "pattern", "cfinger", "recquest", "recansw") and is handed to RaterDialog,
 * which keeps its own APP_RATER_* keys in it.
 */
public class PreferencesManager {

    private static final String PREFERENCES_NAME = "diary_preferences";

    private static PreferencesManager instance;

    private final Context appContext;
    private final SharedPreferences pref;

    private PreferencesManager(Context appContext) {
        this.appContext = appContext;
        this.pref = appContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The instance is bound to the application context, so holding it never keeps an activity
     * alive. A new instance is made only when the application context is a different one.
     */
    public static synchronized PreferencesManager getInstance(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.appContext != appContext) {
            instance = new PreferencesManager(appContext);
        }
        return instance;
    }

    public SharedPreferences getPref() {
        return pref;
    }

    public String getStringValue(String key, String defaultValue) {
        return pref.getString(key, defaultValue);
    }

    /**
     * A null value removes the key, so a later getStringValue returns the caller's default, which
     * is how callers tell an unset PIN or pattern apart.
     */
    public void setStringValue(String key, String value) {
        if (value == null) {
            pref.edit().remove(key).apply();
        } else {
            pref.edit().putString(key, value).apply();
        }
    }

    public boolean getBooleanValue(String key, boolean defaultValue) {
        return pref.getBoolean(key, defaultValue);
    }

    public void setBooleanValue(String key, boolean value) {
        pref.edit().putBoolean(key, value).apply();
    }
}
