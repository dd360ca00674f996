/*
 * Factory for MainViewModel that keeps one Provider of WordRepository and turns each request into
 * a constructor call with the repository that Provider supplies then.
 */
package com.evtatec.funnywords.viewmodel;

import com.evtatec.funnywords.data.WordRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each newInstance call builds a new MainViewModel from repositoryProvider.get() as read at that
 * moment.
 */
public final class MainViewModelFactory implements Factory<MainViewModel> {
    private final Provider<WordRepository> repositoryProvider;

    public MainViewModelFactory(Provider<WordRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static MainViewModelFactory create(Provider<WordRepository> repositoryProvider) {
        return new MainViewModelFactory(repositoryProvider);
    }

    public MainViewModel newInstance() {
        return new MainViewModel(repositoryProvider.get());
    }

    /**
     * Meets the Provider contract by delegating to newInstance, so both paths return a new object.
     */
    @Override
    public MainViewModel get() {
        return newInstance();
    }
}
