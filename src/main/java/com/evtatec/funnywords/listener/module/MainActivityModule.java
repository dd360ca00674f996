/*
 * Declares MainActivity's injector interface and builder. The builder receives the activity before
 * build returns the injector that fills it.
 */
package com.evtatec.funnywords.listener.module;

import com.evtatec.funnywords.MainActivity;

import dagger.android.AndroidInjector;

/**
 * Holds the MainActivity subcomponent that AppComponentImpl implements.
 */
public abstract class MainActivityModule {

    public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {

        abstract class MainActivitySubcomponentBuilder extends AndroidInjector.Builder<MainActivity> {
        }
    }
}
