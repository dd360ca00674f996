/*
 * Declares the Words table operations. The three reads return Maybe, which emits a result or
 * completes empty. The four writes are plain void calls that run on whatever thread invokes them.
 */
package com.evtatec.funnywords.data.db;

import com.evtatec.funnywords.data.model.Word;

import io.reactivex.Maybe;

import java.util.List;

/**
 * Access to the Words table; WordDaoImpl holds the queries.
 */
public abstract class WordDao {

    public abstract Maybe<List<Word>> getReadWords();

    public abstract Maybe<Word> getRandomWordByReadCount(int readCount);

    public abstract void updateReadStatus(long id, int readCount, long readTime);

    public abstract void updateContentCn(long id, String contentCn);

    public abstract void updateFavorStatus(long id, boolean isFavor, long addFavorTime);

    public abstract void insertWord(Word word);

    public abstract Maybe<List<Word>> getFavorWords();
}
