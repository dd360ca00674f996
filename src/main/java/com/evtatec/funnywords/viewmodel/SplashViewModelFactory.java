/*
 * Factory that turns one WordRepository Provider into SplashViewModel objects. The stored Provider
 * is read on each newInstance call and never in the constructor.
 */
package com.evtatec.funnywords.viewmodel;

import com.evtatec.funnywords.data.WordRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each newInstance call builds a new SplashViewModel around repositoryProvider.get().
 */
public final class SplashViewModelFactory implements Factory<SplashViewModel> {
    private final Provider<WordRepository> repositoryProvider;

    /**
     * Only stores the Provider, so nothing is fetched until newInstance.
     */
    public SplashViewModelFactory(Provider<WordRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Static creator matching the constructor's single argument.
     */
    public static SplashViewModelFactory create(Provider<WordRepository> repositoryProvider) {
        return new SplashViewModelFactory(repositoryProvider);
    }

    public SplashViewModel newInstance() {
        return new SplashViewModel(repositoryProvider.get());
    }

    /**
     * Returns a new SplashViewModel on every call.
     */
    @Override
    public SplashViewModel get() {
        return newInstance();
    }
}
