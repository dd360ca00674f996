/*
 * A ViewModel that keeps the WordRepository passed to its constructor in a private field.
 */
package com.evtatec.funnywords.viewmodel;

import android.arch.lifecycle.ViewModel;

import com.evtatec.funnywords.data.WordRepository;

public class MainViewModel extends ViewModel {
    private WordRepository repository;

    public MainViewModel(WordRepository repository) {
        this.repository = repository;
    }
}
