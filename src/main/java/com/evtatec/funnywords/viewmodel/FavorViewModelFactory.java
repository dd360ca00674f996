/*
 * Builds FavorViewModel objects for dependency injection. The two Providers are stored once, and
 * each request reads a repository and an application from them and passes both to the view model's
 * constructor.
 */
package com.evtatec.funnywords.viewmodel;

import com.evtatec.funnywords.MyApplication;
import com.evtatec.funnywords.data.WordRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Calls get() on both fields afresh inside newInstance, so each call builds a separate
 * FavorViewModel.
 */
public final class FavorViewModelFactory implements Factory<FavorViewModel> {
    private final Provider<WordRepository> repositoryProvider;
    private final Provider<MyApplication> applicationProvider;

    public FavorViewModelFactory(Provider<WordRepository> repositoryProvider, Provider<MyApplication> applicationProvider) {
        this.repositoryProvider = repositoryProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Static entry point with the same arguments as the constructor, so callers can build the
     * factory without new.
     */
    public static FavorViewModelFactory create(Provider<WordRepository> repositoryProvider, Provider<MyApplication> applicationProvider) {
        return new FavorViewModelFactory(repositoryProvider, applicationProvider);
    }

    public FavorViewModel newInstance() {
        return new FavorViewModel(repositoryProvider.get(), applicationProvider.get());
    }

    /**
     * Delegating to newInstance makes the Provider path and the direct call behave alike.
     */
    @Override
    public FavorViewModel get() {
        return newInstance();
    }
}
