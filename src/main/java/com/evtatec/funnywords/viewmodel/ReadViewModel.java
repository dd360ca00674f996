/*
 * Gives a screen of read words two operations on WordRepository: setting a word's favorite flag
 * with a time value, and loading the read words as a Maybe.
 */
package com.evtatec.funnywords.viewmodel;

import android.arch.lifecycle.ViewModel;

import com.evtatec.funnywords.MyApplication;
import com.evtatec.funnywords.data.WordRepository;
import com.evtatec.funnywords.data.model.Word;

import java.util.List;

import io.reactivex.Maybe;

public class ReadViewModel extends ViewModel {
    private WordRepository repository;
    private MyApplication application;

    public ReadViewModel(WordRepository repository, MyApplication application) {
        this.repository = repository;
        this.application = application;
    }


    /**
     * Same call as FavorViewModel.setFavor, with the three arguments passed through unchanged.
     */
    public void setFavor(long id, boolean isFavor, long time) {
        this.repository.setFavor(id, isFavor, time);
    }

    /**
     * Returns the read words, not the favorites list that FavorViewModel asks for.
     */
    public Maybe<List<Word>> getReadWords() {
        return this.repository.getReadWords();
    }
}
