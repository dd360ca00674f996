/*
 * Supplies FirebaseAnalytics for injection by reading the application from its provider and
 * passing it to AppModule.provideAnalytics.
 */
package com.evtatec.funnywords.listener.module;

import com.evtatec.funnywords.MyApplication;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsFactory implements Factory<FirebaseAnalytics> {
    private final AppModule module;
    private final Provider<MyApplication> applicationProvider;

    public AnalyticsFactory(AppModule module, Provider<MyApplication> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static AnalyticsFactory create(AppModule module, Provider<MyApplication> applicationProvider) {
        return new AnalyticsFactory(module, applicationProvider);
    }

    @Override
    public FirebaseAnalytics get() {
        // The application provider is read on every call, so get() must only run once the
        // application exists.
        return module.provideAnalytics(applicationProvider.get());
    }
}
