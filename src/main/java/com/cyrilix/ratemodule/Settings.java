/*
 * Keeps the rate module's two flags in static fields backed by a private preferences file.
 * Constructing a Settings binds that file and reloads both flags, defaulting each to true when
 * absent. The setters change memory only, and saveSettings writes both keys in one commit.
 */
package com.cyrilix.ratemodule;

import java.util.Random;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The module's two persisted flags. Each construction reloads them from the module's own
 * preferences file; the static accessors work on the last loaded values.
 */
public class Settings {

    private static final String PREFS_NAME             = "rate_module";
    private static final String KEY_NEED_TO_SHOW       = "need_to_show_rate_module";
    private static final String KEY_SHOW_FIRST_TIME    = "show_first_time";

    /** Source of the show-probability draw in RateModule. */
    public static Random R = new Random();

    private static SharedPreferences preferences;
    /**
     * These defaults hold until the first Settings is constructed.
     */
    private static boolean needToShowRateModule = true;
    private static boolean showFirstTime = true;

    public Settings(Context pContext) {
        preferences = pContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        needToShowRateModule = preferences.getBoolean(KEY_NEED_TO_SHOW, true);
        showFirstTime = preferences.getBoolean(KEY_SHOW_FIRST_TIME, true);
    }

    public static boolean isNeedToShowRateModule() {
        return needToShowRateModule;
    }

    public static void setNeedToShowRateModule(boolean pNeedToShow) {
        needToShowRateModule = pNeedToShow;
    }

    public static boolean isShowFirstTime() {
        return showFirstTime;
    }

    public static void setShowFirstTime(boolean pShowFirstTime) {
        showFirstTime = pShowFirstTime;
    }

    public static void saveSettings() {
        // The preferences field is set only by the constructor, so a Settings must have been built
        // before this is called. commit writes synchronously.
        preferences.edit()
                .putBoolean(KEY_NEED_TO_SHOW, needToShowRateModule)
                .putBoolean(KEY_SHOW_FIRST_TIME, showFirstTime)
                .commit();
    }
}
