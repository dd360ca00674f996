/*
 * Builds the ViewModelProvider.Factory that creates view models. It holds a Provider of the
 * class-to-creator map and, on each request, wraps the map that Provider returns in a
 * ViewModelProviderFactory.
 */
package com.evtatec.funnywords.viewmodel;

import android.arch.lifecycle.ViewModel;

import java.util.Map;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * newInstance builds a new ViewModelProviderFactory each time, around whatever map
 * creatorsProvider.get() returns then.
 */
public final class ViewModelFactoryProvider implements Factory<ViewModelProviderFactory> {
    /**
     * Supplies the map from each ViewModel class to the Provider that creates it. The map is
     * fetched only when newInstance runs.
     */
    private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

    public ViewModelFactoryProvider(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
        this.creatorsProvider = creatorsProvider;
    }

    public static ViewModelFactoryProvider create(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
        return new ViewModelFactoryProvider(creatorsProvider);
    }

    public ViewModelProviderFactory newInstance() {
        return new ViewModelProviderFactory(creatorsProvider.get());
    }

    @Override
    public ViewModelProviderFactory get() {
        return newInstance();
    }
}
