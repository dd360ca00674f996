/*
 * Writes the activity injector into MyApplication's field, which activityInjector returns; it must
 * run before activities request injection.
 */
package com.evtatec.funnywords;

import android.app.Activity;

import dagger.android.DispatchingAndroidInjector;

public final class MyApplicationInjector {

    public static void injectActivityInjector(MyApplication instance,
            DispatchingAndroidInjector<Activity> dispatchingAndroidInjector) {
        instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
    }
}
