/*
 * Builds the app-wide objects: the version server client, the Room database and its DAO,
 * analytics, and an ad request. Each method makes its result fresh on every call. The Db must come
 * from provideDb before provideWordDao can take it.
 */
package com.evtatec.funnywords.listener.module;

import android.arch.persistence.room.Room;

import com.evtatec.funnywords.MyApplication;
import com.evtatec.funnywords.api.VersionService;
import com.evtatec.funnywords.data.db.Db;
import com.evtatec.funnywords.data.db.WordDao;
import com.google.android.gms.ads.AdRequest;
import com.google.firebase.analytics.FirebaseAnalytics;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the component-wide objects; AppComponentImpl caches each one.
 */
public class AppModule {
    /**
     * The version server's base URL, read when the service is made: this machine's by default; the
     * system property funnywords.server.url points it elsewhere.
     */
    private static final String SERVER_URL_PROPERTY = "funnywords.server.url";
    private static final String DEFAULT_SERVER_URL = "http://localhost:8080/";

    private static final String DB_NAME = "funny_words.db";

    /**
     * Retrofit rejects a base URL that does not end in "/". The RxJava2 adapter lets the service
     * return Single, and Gson turns the JSON body into Version.
     */
    VersionService provideVersionService() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(SERVER_URL_PROPERTY, DEFAULT_SERVER_URL))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(VersionService.class);
    }

    /**
     * Every call opens a new Db on the same file name, so the caller decides how many instances
     * exist.
     */
    Db provideDb(MyApplication application) {
        return Room.databaseBuilder(application, Db.class, DB_NAME).build();
    }

    /**
     * Returns the one WordDao that this Db instance shares.
     */
    WordDao provideWordDao(Db db) {
        return db.wordDao();
    }

    FirebaseAnalytics provideAnalytics(MyApplication application) {
        return FirebaseAnalytics.getInstance(application);
    }

    /**
     * Builds a request with no extra targeting set.
     */
    AdRequest provideAdRequest() {
        return new AdRequest.Builder().build();
    }
}
