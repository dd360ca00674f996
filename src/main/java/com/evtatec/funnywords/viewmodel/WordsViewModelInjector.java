/*
 * Sets the package-private analytics field of a WordsViewModel after the object has been
 * constructed.
 */
package com.evtatec.funnywords.viewmodel;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class WordsViewModelInjector {
    public static void injectAnalytics(WordsViewModel instance, FirebaseAnalytics analytics) {
        instance.analytics = analytics;
    }
}
