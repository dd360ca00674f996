/*
 * Sets ReadFragment's package-private dependency fields from outside the class; both must be set
 * before onActivityCreated reads them.
 */
package com.evtatec.funnywords.ui;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class ReadFragmentInjector {
  public static void injectViewModelFactory(ReadFragment fragment,
      android.arch.lifecycle.ViewModelProvider.Factory viewModelFactory) {
    fragment.viewModelFactory = viewModelFactory;
  }

  public static void injectAnalytics(ReadFragment fragment, FirebaseAnalytics analytics) {
    fragment.analytics = analytics;
  }
}
