package com.evtatec.funnywords.viewmodel;

import com.evtatec.funnywords.MyApplication;
import com.evtatec.funnywords.data.WordRepository;

/**
 * Calls b() on both fields afresh inside newInstance, so each call builds a separate
 * FavorViewModel.
 */
@SuppressWarnings("unchecked")
public final class FavorViewModelFactory implements a.b.c_2 {
    private final javax.a.a_2<WordRepository> repositoryProvider;
    private final javax.a.a_2<MyApplication> applicationProvider;

    public FavorViewModelFactory(javax.a.a_2<WordRepository> repositoryProvider, javax.a.a_2<MyApplication> applicationProvider) {
        this.repositoryProvider = repositoryProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Static form of the constructor, doing nothing more.
     */
    public static FavorViewModelFactory create(javax.a.a_2<WordRepository> repositoryProvider, javax.a.a_2<MyApplication> applicationProvider) {
        return new FavorViewModelFactory(repositoryProvider, applicationProvider);
    }

    public FavorViewModel newInstance() {
        return new FavorViewModel(repositoryProvider.b(), applicationProvider.b());
    }

    /**
     * Returns newInstance(), so no FavorViewModel is shared between calls.
     */
    @Override
    public Object b() {
        return newInstance();
    }
}
