/*
 * Declares ReadFragment's injector interface and builder. The builder takes the fragment before
 * build returns the injector that fills it.
 */
package com.evtatec.funnywords.listener.module;

import com.evtatec.funnywords.ui.ReadFragment;

import dagger.android.AndroidInjector;

/**
 * Holds the ReadFragment subcomponent that AppComponentImpl implements.
 */
public abstract class ReadFragmentModule {

    public interface ReadFragmentSubcomponent extends AndroidInjector<ReadFragment> {

        abstract class ReadFragmentSubcomponentBuilder extends AndroidInjector.Builder<ReadFragment> {
        }
    }
}
