/*
 * Declares the injector interface for FavorFragment with its builder. seedInstance takes the
 * fragment, and build returns the injector that fills it.
 */
package com.evtatec.funnywords.listener.module;

import com.evtatec.funnywords.ui.FavorFragment;

import dagger.android.AndroidInjector;

/**
 * Holds the FavorFragment subcomponent that AppComponentImpl implements.
 */
public abstract class FavorFragmentModule {

    public interface FavorFragmentSubcomponent extends AndroidInjector<FavorFragment> {

        abstract class FavorFragmentSubcomponentBuilder extends AndroidInjector.Builder<FavorFragment> {
        }
    }
}
