/*
 * Supplies VersionService for injection. Each get() calls AppModule.provideVersionService, which
 * builds a new client each time.
 */
package com.evtatec.funnywords.listener.module;

import com.evtatec.funnywords.api.VersionService;

import dagger.internal.Factory;

public final class ApiServiceFactory implements Factory<VersionService> {
    private final AppModule module;

    public ApiServiceFactory(AppModule module) {
        this.module = module;
    }

    public static ApiServiceFactory create(AppModule module) {
        return new ApiServiceFactory(module);
    }

    @Override
    public VersionService get() {
        return module.provideVersionService();
    }
}
