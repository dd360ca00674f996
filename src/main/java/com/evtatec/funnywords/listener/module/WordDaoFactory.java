/*
 * Supplies WordDao for injection by reading the Db provider and passing the result to
 * AppModule.provideWordDao.
 */
package com.evtatec.funnywords.listener.module;

import com.evtatec.funnywords.data.db.Db;
import com.evtatec.funnywords.data.db.WordDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WordDaoFactory implements Factory<WordDao> {
    private final AppModule module;
    private final Provider<Db> dbProvider;

    public WordDaoFactory(AppModule module, Provider<Db> dbProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
    }

    public static WordDaoFactory create(AppModule module, Provider<Db> dbProvider) {
        return new WordDaoFactory(module, dbProvider);
    }

    @Override
    public WordDao get() {
        // A provider that returns a new Db on each call gives each DAO its own database.
        return module.provideWordDao(dbProvider.get());
    }
}
