package com.evtatec.funnywords;

import android.app.Activity;
import android.app.Application;

import com.evtatec.funnywords.listener.AppInjector;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;

/**
 * Builds the app's graph at start; AndroidInjection asks it for the activity injector.
 */
public class MyApplication extends Application implements HasActivityInjector {

    /**
     * Set by MyApplicationInjector.
     */
    DispatchingAndroidInjector<Activity> dispatchingAndroidInjector;

    @Override
    public void onCreate() {
        super.onCreate();
        AppInjector.install(this);
    }

    @Override
    public DispatchingAndroidInjector<Activity> activityInjector() {
        return dispatchingAndroidInjector;
    }
}
