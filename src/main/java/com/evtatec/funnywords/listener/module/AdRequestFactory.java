/*
 * Supplies ad requests for injection. Each get() calls AppModule.provideAdRequest, which builds a
 * new request per call.
 */
package com.evtatec.funnywords.listener.module;

import com.google.android.gms.ads.AdRequest;

import dagger.internal.Factory;

public final class AdRequestFactory implements Factory<AdRequest> {
    private final AppModule module;

    public AdRequestFactory(AppModule module) {
        this.module = module;
    }

    public static AdRequestFactory create(AppModule module) {
        return new AdRequestFactory(module);
    }

    @Override
    public AdRequest get() {
        return module.provideAdRequest();
    }
}
