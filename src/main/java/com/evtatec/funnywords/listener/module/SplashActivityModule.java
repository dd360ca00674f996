/*
 * Declares the injector interface for SplashActivity with its builder. seedInstance takes the
 * activity, and build returns the injector that fills it.
 */
package com.evtatec.funnywords.listener.module;

import com.evtatec.funnywords.ui.SplashActivity;

import dagger.android.AndroidInjector;

/**
 * Holds the SplashActivity subcomponent that AppComponentImpl implements.
 */
public abstract class SplashActivityModule {

    public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {

        abstract class SplashActivitySubcomponentBuilder extends AndroidInjector.Builder<SplashActivity> {
        }
    }
}
