/*
 * Backs a single-word screen. It loads a random word for a read count, keeps the current Word and
 * its display text, and handles share, copy and favorite actions. Share and copy pass the text to
 * ShareUtils, show a toast and log an analytics event. Favorite and read-count changes are written
 * to the repository on a new thread each time.
 */
package com.evtatec.funnywords.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.databinding.ObservableField;
import android.view.View;

import com.evtatec.funnywords.MyApplication;
import com.evtatec.funnywords.R;
import com.evtatec.funnywords.data.WordRepository;
import com.evtatec.funnywords.data.model.Word;
import com.evtatec.funnywords.util.ShareUtils;
import com.evtatec.funnywords.util.Toaster;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.Maybe;

import timber.log.Timber;

/**
 * word must be set before toggleFavor or updateReadCount, and analytics before either click handler,
 * or they throw NullPointerException.
 */
public class WordsViewModel extends ViewModel {

    public Word word;
    /**
     * Observable display text read by the share and copy handlers. Nothing in this class sets it.
     */
    public final ObservableField<String> text = new ObservableField<>();
    /**
     * Package-private so WordsViewModelInjector can assign it after construction.
     */
    FirebaseAnalytics analytics;
    private WordRepository repository;
    private MyApplication application;

    public WordsViewModel(WordRepository repository, MyApplication application) {
        this.repository = repository;
        this.application = application;
    }

    public Maybe<Word> loadWord(int readCount) {
        return repository.getRandomWordByReadCount(readCount);
    }


    public void onShareClick(View view) {
        ShareUtils.shareText(this.application, text.get());
        Toaster.showToast(this.application, R.string.alert_fb_share_notice);
        //analytics
        analytics.logEvent(application.getResources().getString(R.string.log_share_btn_click), null);
    }

    public void toggleFavor() {
        // The in-memory flag flips at once, for example false becomes true, before the background
        // write. Copying it into a final local makes the thread write that value.
        final boolean favor = !this.word.isFavor;
        this.word.isFavor = favor;
        new Thread(new Runnable() {
            @Override
            public void run() {
                repository.setFavor(word.id, favor, System.currentTimeMillis());
            }
        }).start();

    }

    // Stores the read count of the current word in the background.
    public void updateReadCount(final int readCount) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // word.id is read when the thread runs, not when updateReadCount is called.
                repository.updateReadCount(word.id, readCount, System.currentTimeMillis());
            }
        }).start();
    }


    public void onCopyClick(View view) {
        Timber.d(text.get());
        ShareUtils.copyToClipboard(this.application, text.get());
        Toaster.showToast(this.application, R.string.alert_copy_to_clipboard_already);
        //analytics log
        analytics.logEvent(application.getResources().getString(R.string.log_copy_btn_click), null);
    }
}
