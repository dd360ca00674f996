/*
 * Supplies ReadViewModel instances to dependency injection. It stores a repository Provider and an
 * application Provider, and each newInstance call reads both and constructs the view model.
 */
package com.evtatec.funnywords.viewmodel;

import com.evtatec.funnywords.MyApplication;
import com.evtatec.funnywords.data.WordRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReadViewModelFactory implements Factory<ReadViewModel> {
    private final Provider<WordRepository> repositoryProvider;
    private final Provider<MyApplication> applicationProvider;

    public ReadViewModelFactory(Provider<WordRepository> repositoryProvider, Provider<MyApplication> applicationProvider) {
        this.repositoryProvider = repositoryProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Static twin of the constructor.
     */
    public static ReadViewModelFactory create(Provider<WordRepository> repositoryProvider, Provider<MyApplication> applicationProvider) {
        return new ReadViewModelFactory(repositoryProvider, applicationProvider);
    }

    /**
     * get() is called on each Provider per call, so the view model receives whatever instances
     * those Providers hand out at that moment.
     */
    public ReadViewModel newInstance() {
        return new ReadViewModel(repositoryProvider.get(), applicationProvider.get());
    }

    /**
     * Returns a new ReadViewModel on every call.
     */
    @Override
    public ReadViewModel get() {
        return newInstance();
    }
}
