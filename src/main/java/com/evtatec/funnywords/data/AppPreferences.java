package com.evtatec.funnywords.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in SharedPreferences.
 */
public class AppPreferences {
    private static final String FILE_NAME = "app_preferences";
    // The read round that WordsFragment asks words for.
    private static final String FIRST_SETTING = "first_setting";
    // Words shown since the last interstitial.
    private static final String SECOND_SETTING = "second_setting";
    // 1 once the bundled words are imported.
    private static final String THIRD_SETTING = "third_setting";
    // Words between two interstitials, as the server gives it.
    private static final String RATE_THRESHOLD = "rate_threshold";
    private static final String STORE_URL = "store_url";

    private final SharedPreferences preferences;

    private AppPreferences(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Every instance reads and writes the same preferences file.
     */
    public static AppPreferences getInstance(Context context) {
        return new AppPreferences(context);
    }

    public int getFirstSetting() {
        return preferences.getInt(FIRST_SETTING, 0);
    }

    public void setFirstSetting(int value) {
        preferences.edit().putInt(FIRST_SETTING, value).apply();
    }

    public int getSecondSetting() {
        return preferences.getInt(SECOND_SETTING, 0);
    }

    public void setSecondSetting(int value) {
        preferences.edit().putInt(SECOND_SETTING, value).apply();
    }

    public int getThirdSetting() {
        return preferences.getInt(THIRD_SETTING, 0);
    }

    public void setThirdSetting(int value) {
        preferences.edit().putInt(THIRD_SETTING, value).apply();
    }

    public int getRateThreshold() {
        return preferences.getInt(RATE_THRESHOLD, 0);
    }

    public void setRateThreshold(int value) {
        preferences.edit().putInt(RATE_THRESHOLD, value).apply();
    }

    public String getStoreUrl() {
        return preferences.getString(STORE_URL, null);
    }

    public void setStoreUrl(String value) {
        preferences.edit().putString(STORE_URL, value).apply();
    }
}
