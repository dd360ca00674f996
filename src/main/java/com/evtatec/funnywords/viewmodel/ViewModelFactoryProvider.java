package com.evtatec.funnywords.viewmodel;

import android.arch.lifecycle.ViewModel;

import java.util.Map;

/**
 * newInstance builds a new ViewModelProviderFactory each time, around whatever map
 * creatorsProvider.b() returns then.
 */
@SuppressWarnings("unchecked")
public final class ViewModelFactoryProvider implements a.b.c_2 {
    private final javax.a.a_2<Map<Class<? extends ViewModel>, javax.a.a_2<ViewModel>>> creatorsProvider;

    public ViewModelFactoryProvider(javax.a.a_2<Map<Class<? extends ViewModel>, javax.a.a_2<ViewModel>>> creatorsProvider) {
        this.creatorsProvider = creatorsProvider;
    }

    public static ViewModelFactoryProvider create(javax.a.a_2<Map<Class<? extends ViewModel>, javax.a.a_2<ViewModel>>> creatorsProvider) {
        return new ViewModelFactoryProvider(creatorsProvider);
    }

    /**
     * ViewModelProviderFactory stores this map without copying, so later changes to it show up in
     * its lookups.
     */
    public ViewModelProviderFactory newInstance() {
        return new ViewModelProviderFactory(creatorsProvider.b());
    }

    @Override
    public Object b() {
        return newInstance();
    }
}
