/*
 * Static setters that store injected dependencies into MainActivity's package-private fields. Each
 * method writes exactly one field, with no check on its value.
 */
package com.evtatec.funnywords;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.android.DispatchingAndroidInjector;

/**
 * Sets MainActivity's package-private injected fields; they must be set before onCreate uses them.
 */
public final class MainActivityInjector {

    public static void injectFragmentInjector(MainActivity activity,
            DispatchingAndroidInjector<Fragment> fragmentInjector) {
        activity.fragmentInjector = fragmentInjector;
    }

    /**
     * onCreate uses this field at once to obtain the MainViewModel.
     */
    public static void injectViewModelFactory(MainActivity activity, ViewModelProvider.Factory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }

    public static void injectAnalytics(MainActivity activity, FirebaseAnalytics analytics) {
        activity.analytics = analytics;
    }

    public static void injectAdRequest(MainActivity activity, AdRequest adRequest) {
        activity.adRequest = adRequest;
    }
}
