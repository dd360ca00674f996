/*
 * Declares the injector interface for WordsFragment with its builder. seedInstance takes the
 * fragment, and build returns the injector that fills it.
 */
package com.evtatec.funnywords.listener.module;

import com.evtatec.funnywords.ui.WordsFragment;

import dagger.android.AndroidInjector;

/**
 * Holds the WordsFragment subcomponent that AppComponentImpl implements.
 */
public abstract class WordsFragmentModule {

    public interface WordsFragmentSubcomponent extends AndroidInjector<WordsFragment> {

        abstract class WordsFragmentSubcomponentBuilder extends AndroidInjector.Builder<WordsFragment> {
        }
    }
}
