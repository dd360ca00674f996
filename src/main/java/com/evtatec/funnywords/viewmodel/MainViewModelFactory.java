package com.evtatec.funnywords.viewmodel;

import com.evtatec.funnywords.data.WordRepository;

/**
 * Each newInstance call builds a new MainViewModel from repositoryProvider.b() as read at that
 * moment.
 */
@SuppressWarnings("unchecked")
public final class MainViewModelFactory implements a.b.c_2 {
    private final javax.a.a_2<WordRepository> repositoryProvider;

    public MainViewModelFactory(javax.a.a_2<WordRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static MainViewModelFactory create(javax.a.a_2<WordRepository> repositoryProvider) {
        return new MainViewModelFactory(repositoryProvider);
    }

    public MainViewModel newInstance() {
        return new MainViewModel(repositoryProvider.b());
    }

    /**
     * Delegates to newInstance, so repeated calls never return the same object.
     */
    @Override
    public Object b() {
        return newInstance();
    }
}
