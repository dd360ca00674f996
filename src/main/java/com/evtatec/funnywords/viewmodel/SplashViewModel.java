/*
 * Exposes three repository operations: fetching a Version as a Single of a Retrofit Response,
 * storing a content string for a word id, and inserting a Word.
 */
package com.evtatec.funnywords.viewmodel;

import android.arch.lifecycle.ViewModel;

import io.reactivex.Single;

import com.evtatec.funnywords.data.WordRepository;
import com.evtatec.funnywords.data.model.Word;
import com.evtatec.funnywords.data.pojo.version.Version;

import retrofit2.Response;

public class SplashViewModel extends ViewModel {
    private WordRepository repository;

    public SplashViewModel(WordRepository repository) {
        this.repository = repository;
    }


    /**
     * The argument goes to fetchVersion as given. The Response wrapper lets callers read the HTTP
     * status as well as the body.
     */
    public Single<Response<Version>> fetchVersion(String local) {
        return this.repository.fetchVersion(local);

    }


    /**
     * Arguments reach updateContent in the same order, id first, on the caller's thread.
     */
    public void saveContentCn(long id, String contentCn) {
         this.repository.updateContent(id,contentCn);
    }

    public void saveWord(Word word) {
        this.repository.insertWord(word);
    }


}
