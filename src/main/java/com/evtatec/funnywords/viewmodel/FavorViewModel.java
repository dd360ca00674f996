/*
 * Passes a favorites screen's two operations straight to WordRepository: setting a word's favorite
 * flag with a time value, and reading the favorite words as a Maybe.
 */
package com.evtatec.funnywords.viewmodel;

import android.arch.lifecycle.ViewModel;

import com.evtatec.funnywords.MyApplication;
import com.evtatec.funnywords.data.WordRepository;
import com.evtatec.funnywords.data.model.Word;

import java.util.List;

import io.reactivex.Maybe;

public class FavorViewModel extends ViewModel {
    private WordRepository repository;
    private MyApplication application;

    public FavorViewModel(WordRepository repository, MyApplication application) {
        this.repository = repository;
        this.application = application;
    }

    /**
     * The repository is called on the caller's thread, since no thread is started here.
     */
    public void setFavor(long id, boolean isFavor, long time) {
        this.repository.setFavor(id, isFavor, time);
    }



    public Maybe<List<Word>> getFavors() {
        return this.repository.getFavoriteWords();

    }


}
