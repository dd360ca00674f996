package com.evtatec.funnywords.data;

import com.evtatec.funnywords.api.VersionService;
import com.evtatec.funnywords.data.db.WordDao;
import com.evtatec.funnywords.data.model.Word;
import com.evtatec.funnywords.data.pojo.version.Version;

import io.reactivex.Maybe;
import io.reactivex.Single;

import retrofit2.Response;

import java.util.List;

/**
 * The one source of words and version data for the view models: the server through VersionService,
 * the Words table through WordDao.
 */
public class WordRepository {
    private final VersionService versionService;
    private final WordDao wordDao;

    public WordRepository(VersionService versionService, WordDao wordDao) {
        this.versionService = versionService;
        this.wordDao = wordDao;
    }

    public Single<Response<Version>> fetchVersion(String deviceType) {
        return versionService.getAppVersion(deviceType);
    }

    /**
     * The words read at least once, last read first.
     */
    public Maybe<List<Word>> getReadWords() {
        return wordDao.getReadWords();
    }

    public Maybe<List<Word>> getFavoriteWords() {
        return wordDao.getFavorWords();
    }

    /**
     * A random word whose read count is readCount; empty when none is left.
     */
    public Maybe<Word> getRandomWordByReadCount(int readCount) {
        return wordDao.getRandomWordByReadCount(readCount);
    }

    public void insertWord(Word word) {
        wordDao.insertWord(word);
    }

    public void setFavor(long id, boolean isFavor, long time) {
        wordDao.updateFavorStatus(id, isFavor, time);
    }

    public void updateContent(long id, String text) {
        wordDao.updateContentCn(id, text);
    }

    public void updateReadCount(long id, int count, long time) {
        wordDao.updateReadStatus(id, count, time);
    }
}
