package com.evtatec.funnywords.viewmodel;

import com.evtatec.funnywords.data.WordRepository;

/**
 * Each newInstance call builds a new SplashViewModel around repositoryProvider.b().
 */
@SuppressWarnings("unchecked")
public final class SplashViewModelFactory implements a.b.c_2 {
    private final javax.a.a_2<WordRepository> repositoryProvider;

    public SplashViewModelFactory(javax.a.a_2<WordRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static SplashViewModelFactory create(javax.a.a_2<WordRepository> repositoryProvider) {
        return new SplashViewModelFactory(repositoryProvider);
    }

    public SplashViewModel newInstance() {
        return new SplashViewModel(repositoryProvider.b());
    }

    /**
     * Declared as Object, so callers of b() need a cast to use it as SplashViewModel.
     */
    @Override
    public Object b() {
        return newInstance();
    }
}
