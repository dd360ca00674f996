package com.evtatec.funnywords.viewmodel;

import com.evtatec.funnywords.MyApplication;
import com.evtatec.funnywords.data.WordRepository;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * All three fields are read once per newInstance call, so every call gets a new WordsViewModel.
 */
@SuppressWarnings("unchecked")
public final class WordsViewModelFactory implements a.b.c_2 {
    private final javax.a.a_2<WordRepository> repositoryProvider;
    private final javax.a.a_2<MyApplication> applicationProvider;
    private final javax.a.a_2<FirebaseAnalytics> analyticsProvider;

    public WordsViewModelFactory(javax.a.a_2<WordRepository> repositoryProvider, javax.a.a_2<MyApplication> applicationProvider, javax.a.a_2<FirebaseAnalytics> analyticsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.applicationProvider = applicationProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static WordsViewModelFactory create(javax.a.a_2<WordRepository> repositoryProvider, javax.a.a_2<MyApplication> applicationProvider, javax.a.a_2<FirebaseAnalytics> analyticsProvider) {
        return new WordsViewModelFactory(repositoryProvider, applicationProvider, analyticsProvider);
    }

    /**
     * analytics is set after construction because the WordsViewModel constructor takes only
     * repository and application.
     */
    public WordsViewModel newInstance() {
        WordsViewModel instance = new WordsViewModel(repositoryProvider.b(), applicationProvider.b());
        // Without this, analytics stays null and both onShareClick and onCopyClick throw.
        WordsViewModelInjector.injectAnalytics(instance, analyticsProvider.b());
        return instance;
    }

    @Override
    public Object b() {
        return newInstance();
    }
}
