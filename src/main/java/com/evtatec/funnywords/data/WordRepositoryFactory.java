/*
 * Adapts the WordRepository constructor to the Factory interface. It keeps one provider per
 * constructor argument and defers reading them until get(), so the providers may be wired before
 * their objects exist.
 */
package com.evtatec.funnywords.data;

import com.evtatec.funnywords.api.VersionService;
import com.evtatec.funnywords.data.db.WordDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new WordRepository from the two providers as read at that moment.
 */
public final class WordRepositoryFactory implements Factory<WordRepository> {
    private final Provider<VersionService> versionServiceProvider;
    private final Provider<WordDao> wordDaoProvider;

    public WordRepositoryFactory(Provider<VersionService> versionServiceProvider, Provider<WordDao> wordDaoProvider) {
        this.versionServiceProvider = versionServiceProvider;
        this.wordDaoProvider = wordDaoProvider;
    }

    /**
     * Has the same effect as the constructor; it only gives callers a static entry point.
     */
    public static WordRepositoryFactory createWordRepository(Provider<VersionService> versionServiceProvider, Provider<WordDao> wordDaoProvider) {
        return new WordRepositoryFactory(versionServiceProvider, wordDaoProvider);
    }

    @Override
    public WordRepository get() {
        // The version service provider is read before the DAO provider, which matters only if
        // either one has side effects.
        return new WordRepository(versionServiceProvider.get(), wordDaoProvider.get());
    }
}
