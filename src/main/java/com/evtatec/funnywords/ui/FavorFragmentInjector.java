/*
 * Sets FavorFragment's package-private dependency fields from outside the class; both must be set
 * before onActivityCreated reads them.
 */
package com.evtatec.funnywords.ui;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class FavorFragmentInjector {
  public static void injectViewModelFactory(FavorFragment fragment,
      android.arch.lifecycle.ViewModelProvider.Factory viewModelFactory) {
    fragment.viewModelFactory = viewModelFactory;
  }

  public static void injectAnalytics(FavorFragment fragment, FirebaseAnalytics analytics) {
    fragment.analytics = analytics;
  }
}
