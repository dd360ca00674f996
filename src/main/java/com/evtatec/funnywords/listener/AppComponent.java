/*
 * Application injector, built by a builder that must receive the MyApplication first.
 */
package com.evtatec.funnywords.listener;

import com.evtatec.funnywords.MyApplication;

public interface AppComponent {

    void inject(MyApplication application);

    interface Builder {

        Builder setApplication(MyApplication application);

        AppComponent build();
    }
}
