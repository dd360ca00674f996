package com.evtatec.funnywords.viewmodel;

import com.evtatec.funnywords.MyApplication;
import com.evtatec.funnywords.data.WordRepository;

/**
 * Like FavorViewModelFactory, newInstance reads both fields afresh and builds a new ReadViewModel
 * every call.
 */
@SuppressWarnings("unchecked")
public final class ReadViewModelFactory implements a.b.c_2 {
    private final javax.a.a_2<WordRepository> repositoryProvider;
    private final javax.a.a_2<MyApplication> applicationProvider;

    public ReadViewModelFactory(javax.a.a_2<WordRepository> repositoryProvider, javax.a.a_2<MyApplication> applicationProvider) {
        this.repositoryProvider = repositoryProvider;
        this.applicationProvider = applicationProvider;
    }

    public static ReadViewModelFactory create(javax.a.a_2<WordRepository> repositoryProvider, javax.a.a_2<MyApplication> applicationProvider) {
        return new ReadViewModelFactory(repositoryProvider, applicationProvider);
    }

    public ReadViewModel newInstance() {
        return new ReadViewModel(repositoryProvider.b(), applicationProvider.b());
    }

    /**
     * Declared as Object, so callers of b() must cast to ReadViewModel.
     */
    @Override
    public Object b() {
        return newInstance();
    }
}
