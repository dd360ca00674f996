/*
 * Fills the three package-visible injected fields of WordsFragment from outside the class, one
 * static setter per field, matching the fields marked @Inject there.
 */
package com.evtatec.funnywords.ui;

import android.arch.lifecycle.ViewModelProvider;

import com.google.android.gms.ads.AdRequest;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class WordsFragmentInjector {

    public static void injectViewModelFactory(final WordsFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }

    public static void injectAdRequest(final WordsFragment fragment, AdRequest adRequest) {
        fragment.adRequest = adRequest;
    }

    public static void injectAnalytics(final WordsFragment fragment, FirebaseAnalytics analytics) {
        fragment.analytics = analytics;
    }
}
