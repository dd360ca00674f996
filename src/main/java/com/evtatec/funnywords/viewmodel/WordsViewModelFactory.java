/*
 * Builds WordsViewModel objects for dependency injection in two steps. The constructor receives a
 * repository and an application from their Providers, then WordsViewModelInjector sets the
 * analytics instance.
 */
package com.evtatec.funnywords.viewmodel;

import com.evtatec.funnywords.MyApplication;
import com.evtatec.funnywords.data.WordRepository;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WordsViewModelFactory implements Factory<WordsViewModel> {
    private final Provider<WordRepository> repositoryProvider;
    private final Provider<MyApplication> applicationProvider;
    private final Provider<FirebaseAnalytics> analyticsProvider;

    public WordsViewModelFactory(Provider<WordRepository> repositoryProvider, Provider<MyApplication> applicationProvider, Provider<FirebaseAnalytics> analyticsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.applicationProvider = applicationProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static WordsViewModelFactory create(Provider<WordRepository> repositoryProvider, Provider<MyApplication> applicationProvider, Provider<FirebaseAnalytics> analyticsProvider) {
        return new WordsViewModelFactory(repositoryProvider, applicationProvider, analyticsProvider);
    }

    public WordsViewModel newInstance() {
        WordsViewModel instance = new WordsViewModel(repositoryProvider.get(), applicationProvider.get());
        // Analytics is set right after construction, so the returned view model already has it for
        // its click handlers. analyticsProvider is read again on each call.
        WordsViewModelInjector.injectAnalytics(instance, analyticsProvider.get());
        return instance;
    }

    /**
     * get() defers to newInstance, so each request yields a separate WordsViewModel.
     */
    @Override
    public WordsViewModel get() {
        return newInstance();
    }
}
