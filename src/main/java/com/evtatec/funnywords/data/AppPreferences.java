package com.evtatec.funnywords.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in SharedPreferences.
 */
public class AppPreferences {
    private static final String FILE_NAME = "app_preferences";
    // The key strings are the ones already stored, so they stay as they are.
    // The read round that WordsFragment asks words for.
    private static final String READ_ROUND = "first_setting";
    // Words shown since the last interstitial.
    private static final String WORDS_SINCE_INTERSTITIAL = "second_setting";
    // 1 once the bundled words are imported.
    private static final String WORDS_IMPORTED = "third_setting";
    // Words between two interstitials, as the server gives it.
    private static final String INTERSTITIAL_LIMIT = "rate_threshold";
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

    public int getReadRound() {
        return preferences.getInt(READ_ROUND, 0);
    }

    public void setReadRound(int value) {
        preferences.edit().putInt(READ_ROUND, value).apply();
    }

    public int getWordsSinceInterstitial() {
        return preferences.getInt(WORDS_SINCE_INTERSTITIAL, 0);
    }

    public void setWordsSinceInterstitial(int value) {
        preferences.edit().putInt(WORDS_SINCE_INTERSTITIAL, value).apply();
    }

    public int getWordsImported() {
        return preferences.getInt(WORDS_IMPORTED, 0);
    }

    public void setWordsImported(int value) {
        preferences.edit().putInt(WORDS_IMPORTED, value).apply();
    }

    public int getInterstitialLimit() {
        return preferences.getInt(INTERSTITIAL_LIMIT, 0);
    }

    public void setInterstitialLimit(int value) {
        preferences.edit().putInt(INTERSTITIAL_LIMIT, value).apply();
    }

    public String getStoreUrl() {
        return preferences.getString(STORE_URL, null);
    }

    public void setStoreUrl(String value) {
        preferences.edit().putString(STORE_URL, value).apply();
    }
}
