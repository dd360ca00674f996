/*
 * Sets up injection at startup: install builds the application component, injects the application,
 * then registers lifecycle callbacks so each qualifying activity is injected when created and, in
 * support-library activities, each Injectable fragment when it attaches.
 */
package com.evtatec.funnywords.listener;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.evtatec.funnywords.MyApplication;

import dagger.android.AndroidInjection;
import dagger.android.support.AndroidSupportInjection;
import dagger.android.support.HasSupportFragmentInjector;

public class AppInjector {

    /**
     * Must run before any activity is created, because activities created earlier never trigger
     * onActivityCreated here and stay uninjected.
     */
    public static void install(MyApplication application){
        AppComponentImpl.builder()
                .setApplication(application)
                .build()
                .inject(application);

        // Only onActivityCreated does work; the other callbacks exist because the interface
        // requires them.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                injectActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * Activities that are neither Injectable nor fragment injector hosts are skipped, but every
     * FragmentActivity still gets the fragment callback below.
     */
    private static void injectActivity(Activity activity){
        if(activity instanceof Injectable || activity instanceof HasSupportFragmentInjector){
            // Resolved through the application's activity injector, which AppComponentImpl fills
            // for MainActivity and SplashActivity.
            AndroidInjection.inject(activity);
        }

        // Passing true makes the callback recursive, so fragments nested inside other fragments
        // are handled too.
        if(activity instanceof FragmentActivity){
            ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                // Injects marked fragments when they attach to the activity.
                @Override
                public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
                   // AndroidSupportInjection searches parent fragments, then the host activity,
                   // then the application for a fragment injector; inside MainActivity it finds
                   // the one set by MainSubcomponentImpl.
                   if(f instanceof Injectable){
                       AndroidSupportInjection.inject(f);
                   }
                }
            }, true);

        }
    }
}
