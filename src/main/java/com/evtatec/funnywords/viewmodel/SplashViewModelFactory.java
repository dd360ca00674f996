package com.evtatec.funnywords.viewmodel;

import com.evtatec.funnywords.data.WordRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each newInstance call builds a new SplashViewModel around repositoryProvider.get().
 */
@SuppressWarnings("unchecked")
public final class SplashViewModelFactory implements Factory {
    private final Provider<WordRepository> repositoryProvider;

    public SplashViewModelFactory(Provider<WordRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static SplashViewModelFactory create(Provider<WordRepository> repositoryProvider) {
        return new SplashViewModelFactory(repositoryProvider);
    }

    public SplashViewModel newInstance() {
        return new SplashViewModel(repositoryProvider.get());
    }

    /**
     * Declared as Object, so callers of get() need a cast to use it as SplashViewModel.
     */
    @Override
    public Object get() {
        return newInstance();
    }
}
