/*
 * Supplies Db for injection. Each get() reads the application from its provider and passes it to
 * AppModule.provideDb.
 */
package com.evtatec.funnywords.listener.module;

import com.evtatec.funnywords.MyApplication;
import com.evtatec.funnywords.data.db.Db;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DbFactory implements Factory<Db> {
    private final AppModule module;
    private final Provider<MyApplication> applicationProvider;

    public DbFactory(AppModule module, Provider<MyApplication> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static DbFactory create(AppModule module, Provider<MyApplication> applicationProvider) {
        return new DbFactory(module, applicationProvider);
    }

    @Override
    public Db get() {
        // Nothing is cached here, so every call yields a new Db.
        return module.provideDb(applicationProvider.get());
    }
}
