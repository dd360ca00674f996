/*
 * Sets SplashActivity's package-private viewModelFactory, which onCreate reads when it obtains the
 * view model.
 */
package com.evtatec.funnywords.ui;

public final class SplashActivityInjector {
  public static void injectViewModelFactory(SplashActivity activity,
      android.arch.lifecycle.ViewModelProvider.Factory viewModelFactory) {
    activity.viewModelFactory = viewModelFactory;
  }
}
