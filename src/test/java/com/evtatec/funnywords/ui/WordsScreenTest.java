/*
 * Runs the words screen inside MainActivity on words seeded into the app database, checking the
 * shown text, the heart image and the analytics events. start() seeds the words, builds the
 * activity, takes the fragment's data binding and waits until a word is shown. Tests then click
 * the binding's buttons and poll the database with waitFor, because the writes land off the main
 * thread. Some tests change the default locale, which is restored after each test; analytics
 * events are read back from the log under the FirebaseAnalytics tag.
 */
package com.evtatec.funnywords.ui;

import static com.evtatec.funnywords.TestSupport.inBackground;
import static com.evtatec.funnywords.TestSupport.dao;
import static com.evtatec.funnywords.TestSupport.favorWords;
import static com.evtatec.funnywords.TestSupport.readWords;
import static com.evtatec.funnywords.TestSupport.seed;
import static com.evtatec.funnywords.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.util.Log;

import com.evtatec.funnywords.MainActivity;
import com.evtatec.funnywords.R;
import com.evtatec.funnywords.data.AppPreferences;
import com.evtatec.funnywords.databinding.WordsFragmentBinding;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

/**
 * The words screen as MainActivity shows it, on words in the real Db.
 */
@RunWith(RobolectricTestRunner.class)
public class WordsScreenTest {
    /**
     * Captured when JUnit builds the instance for each test method, before any test changes the
     * locale.
     */
    private final Locale locale = Locale.getDefault();
    private MainActivity activity;
    private WordsFragmentBinding binding;

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    /**
     * Returns only once the text is non-empty, since the first word is loaded asynchronously.
     */
    private WordsFragment start(String... words) throws Exception {
        seed(words);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WordsFragment fragment = (WordsFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.mainContentLayout);
        // The binding is taken from the fragment's root view.
        binding = DataBindingUtil.getBinding(fragment.getView());
        waitFor(() -> !shown().isEmpty());
        return fragment;
    }

    private String shown() {
        return binding.wordText.getText().toString();
    }

    /**
     * Gives the drawable resource the heart image was made from.
     */
    private int heart() {
        return shadowOf(binding.btnUpdateFavorStatus.getDrawable()).getCreatedFromResId();
    }

    private static List<String> events() {
        // Each message is the event name, plus a space and its parameters when any are given, so
        // contains() matches only events logged without parameters.
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream().map(log -> log.msg)
                .collect(Collectors.toList());
    }

    @Test
    public void showsTheTaiwaneseTextOutsideChina() throws Exception {
        Locale.setDefault(Locale.TAIWAN);
        start("a");
        assertEquals("a", shown());
    }

    @Test
    public void showsTheChineseTextInChina() throws Exception {
        // In China the screen shows content_cn, which seed sets to "cn" + id, so word 1 shows cn1.
        Locale.setDefault(Locale.CHINA);
        start("a");
        assertEquals("cn1", shown());
    }

    @Test
    public void nextShowsAnotherWordMarksItReadAndLogs() throws Exception {
        Locale.setDefault(Locale.TAIWAN);
        start("a", "b");
        final String first = shown();
        // Showing the first word marks it read once.
        waitFor(() -> readWords().size() == 1);
        assertEquals(first, readWords().get(0).contentTw);
        assertEquals(1, readWords().get(0).readCount);

        // With two words, next must show the other one, leaving both read.
        binding.btnNextWords.performClick();
        waitFor(() -> !shown().equals(first));
        assertTrue(events().contains("next_words_btn_click"));
        waitFor(() -> readWords().size() == 2);

        // Every word of round 0 is read: the next one comes from round 1.
        binding.btnNextWords.performClick();
        // The read round preference moves to 1, and the word picked from round 1 has its count
        // raised to 2.
        waitFor(() -> AppPreferences.getInstance(activity).getReadRound() == 1);
        waitFor(() -> readWords().get(0).readCount == 2);
    }

    @Test
    public void heartTogglesTheFavourite() throws Exception {
        start("a");
        // A fresh word is not a favourite, so it shows the border heart.
        assertEquals(R.drawable.ic_favorite_border_red_500_36dp, heart());

        binding.btnUpdateFavorStatus.performClick();
        // The image changes at once, while the database write is polled afterwards.
        assertEquals(R.drawable.ic_favorite_red_500_36dp, heart());
        waitFor(() -> favorWords().size() == 1);
        assertTrue(events().contains("add_to_favor"));

        binding.btnUpdateFavorStatus.performClick();
        assertEquals(R.drawable.ic_favorite_border_red_500_36dp, heart());
        waitFor(() -> favorWords().isEmpty());
        assertTrue(events().contains("remove_from_favor"));
    }

    @Test
    public void copyAndShareTheShownWord() throws Exception {
        Locale.setDefault(Locale.TAIWAN);
        start("a");
        // Copy puts the shown text on the clipboard and shows a toast.
        binding.btnCopy.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("a", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.alert_copy_to_clipboard_already), ShadowToast.getTextOfLatestToast());
        assertTrue(events().contains("copy_btn_click"));

        binding.btnShare.performClick();
        // The chooser is recorded on the application's shadow, not the activity's.
        Intent chooser = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("a", share.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(events().contains("share_btn_click"));
    }

    @Test
    public void interstitialShowsAtTheLimitAndTheNextIsLoaded() throws Exception {
        AppPreferences preferences = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        // Set before start() so the screen runs with a limit of 2.
        preferences.setInterstitialLimit(2);
        WordsFragment fragment = start("a", "b", "c");
        // Showing the first word raises the count to 1.
        assertEquals(1, preferences.getWordsSinceInterstitial());

        final String first = shown();
        waitFor(() -> readWords().size() == 1);
        // The second word reaches the limit of 2, so the ad is shown and the count drops to 0;
        // show() clears loaded, so isLoaded being true means a new ad was loaded afterwards.
        binding.btnNextWords.performClick();
        waitFor(() -> !shown().equals(first));
        assertEquals(0, preferences.getWordsSinceInterstitial());
        assertTrue(fragment.interstitialAd.isLoaded());
    }
}
