/*
 * Reads and writes the Words table for WordDao through a RoomDatabase. The constructor builds one
 * insert-or-replace adapter and three shared UPDATE statements, and these are reused across calls.
 * Each write method runs inside a beginTransaction/setTransactionSuccessful/endTransaction block,
 * so an exception rolls its change back. The three read methods bind their SQL when called but run
 * it later: the returned Maybe queries the database on each subscription, maps every cursor row to
 * a Word the same way, and releases the pooled query in the callable's finalize.
 */
package com.evtatec.funnywords.data.db;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import io.reactivex.Maybe;

import com.evtatec.funnywords.data.model.Word;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class WordDaoImpl extends WordDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfWord;

  /**
   * Each SharedSQLiteStatement keeps one compiled statement. The update methods borrow it with
   * acquire and must hand it back with release, which they do in finally.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateContentCn;

  private final SharedSQLiteStatement __preparedStmtOfUpdateRead;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFavorStatus;

  public WordDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWord = new EntityInsertionAdapter<Word>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds NULL in place of an id of 0, so a Word never given an id does not
        // store 0 as its key. With OR REPLACE, a row whose key clashes is replaced as a whole, not
        // merged.
        return "INSERT OR REPLACE INTO `Words`(`id`,`content_tw`,`content_cn`,`read_count`,`is_favor`,`read_time`,`add_favor_time`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Word value) {
        // Bind positions 1 to 7 follow the column order in createQuery; changing one side without
        // the other writes values into the wrong columns.
        stmt.bindLong(1, value.id);
        if (value.contentTw == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.contentTw);
        }
        if (value.contentCn == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.contentCn);
        }
        stmt.bindLong(4, value.readCount);
        final int _tmp;
        // Booleans are stored as 1 or 0. The readers below treat any nonzero is_favor as true,
        // while getFavorWords matches only 1.
        _tmp = value.isFavor ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.readTime);
        stmt.bindLong(7, value.addFavorTime);
      }
    };
    this.__preparedStmtOfUpdateContentCn = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Words SET content_cn = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRead = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Words SET read_count = ?, read_time = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFavorStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Words SET is_favor = ?, add_favor_time = ? WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public Maybe<List<Word>> getReadWords() {
      // Words with a nonzero read_count, most recent read_time first.
      final String _sql = "SELECT * FROM Words WHERE read_count != 0 ORDER BY read_time DESC";
      // A pooled query sized for zero arguments; it stays held until the callable below is
      // finalized.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      // Nothing runs yet: fromCallable calls call() on each subscription, on whatever thread the
      // subscriber chooses.
      return Maybe.fromCallable(new Callable<List<Word>>() {
          @Override
          public List<Word> call() throws Exception {
            final Cursor _cursor = __db.query(_statement);
            try {
              // Column positions are looked up by name once per query rather than per row. A
              // missing column makes getColumnIndexOrThrow throw, and the Maybe delivers that as
              // onError.
              final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
              final int _cursorIndexOfContentTw = _cursor.getColumnIndexOrThrow("content_tw");
              final int _cursorIndexOfContentCn = _cursor.getColumnIndexOrThrow("content_cn");
              final int _cursorIndexOfReadCount = _cursor.getColumnIndexOrThrow("read_count");
              final int _cursorIndexOfIsFavor = _cursor.getColumnIndexOrThrow("is_favor");
              final int _cursorIndexOfReadTime = _cursor.getColumnIndexOrThrow("read_time");
              final int _cursorIndexOfAddFavorTime = _cursor.getColumnIndexOrThrow("add_favor_time");
              // With no rows the loop never runs and call() returns an empty list, so the Maybe
              // succeeds with it rather than completing empty.
              final List<Word> _result = new ArrayList<Word>(_cursor.getCount());
              while(_cursor.moveToNext()) {
                final Word _item;
                final String _tmpContentTw;
                _tmpContentTw = _cursor.getString(_cursorIndexOfContentTw);
                final int _tmpReadCount;
                _tmpReadCount = _cursor.getInt(_cursorIndexOfReadCount);
                final boolean _tmpIsFavor;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsFavor);
                _tmpIsFavor = _tmp != 0;
                // All three readers map rows the same way: content_tw, read_count and is_favor go
                // through the Word constructor, then id, content_cn, add_favor_time and read_time
                // are assigned as fields.
                _item = new Word(_tmpContentTw,_tmpReadCount,_tmpIsFavor);
                _item.id = _cursor.getLong(_cursorIndexOfId);
                final String _tmpContentCn;
                _tmpContentCn = _cursor.getString(_cursorIndexOfContentCn);
                _item.contentCn = _tmpContentCn;
                _item.addFavorTime = _cursor.getLong(_cursorIndexOfAddFavorTime);
                _item.readTime = _cursor.getLong(_cursorIndexOfReadTime);
                _result.add(_item);
              }
              return _result;
            } finally {
              _cursor.close();
            }
          }

          // The query is released here rather than at the end of call(), because call() runs again
          // on every new subscription and needs the bound statement each time.
          @Override
          protected void finalize() {
            _statement.release();
          }
        });
  }

  @Override
  public Maybe<Word> getRandomWordByReadCount(int readCount) {
      // One row is chosen at random among those whose read_count equals readCount; for example,
      // readCount 0 picks among rows with read_count 0.
      final String _sql = "SELECT * FROM Words WHERE read_count = ? ORDER BY Random() LIMIT 1";
    final int _argCount = 1;
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
      int _argIndex = 1;
      // Bound now, so every subscription to the returned Maybe queries with this same readCount.
      _statement.bindLong(_argIndex, readCount);
      return Maybe.fromCallable(new Callable<Word>() {
          @Override
          public Word call() throws Exception {
            final Cursor _cursor = __db.query(_statement);
            try {
              final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
              final int _cursorIndexOfContentTw = _cursor.getColumnIndexOrThrow("content_tw");
              final int _cursorIndexOfContentCn = _cursor.getColumnIndexOrThrow("content_cn");
              final int _cursorIndexOfReadCount = _cursor.getColumnIndexOrThrow("read_count");
              final int _cursorIndexOfIsFavor = _cursor.getColumnIndexOrThrow("is_favor");
              final int _cursorIndexOfReadTime = _cursor.getColumnIndexOrThrow("read_time");
              final int _cursorIndexOfAddFavorTime = _cursor.getColumnIndexOrThrow("add_favor_time");
              final Word _result;
              if(_cursor.moveToFirst()) {
                final String _tmpContentTw;
                _tmpContentTw = _cursor.getString(_cursorIndexOfContentTw);
                final int _tmpReadCount;
                _tmpReadCount = _cursor.getInt(_cursorIndexOfReadCount);
                final boolean _tmpIsFavor;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsFavor);
                _tmpIsFavor = _tmp != 0;
                _result = new Word(_tmpContentTw,_tmpReadCount,_tmpIsFavor);
                _result.id = _cursor.getLong(_cursorIndexOfId);
                final String _tmpContentCn;
                _tmpContentCn = _cursor.getString(_cursorIndexOfContentCn);
                _result.contentCn = _tmpContentCn;
                _result.addFavorTime = _cursor.getLong(_cursorIndexOfAddFavorTime);
                _result.readTime = _cursor.getLong(_cursorIndexOfReadTime);
              } else {
                // Returning null makes Maybe.fromCallable complete without a value. When no word
                // has that read_count, subscribers therefore get onComplete, not onSuccess.
                _result = null;
              }
              return _result;
            } finally {
              _cursor.close();
            }
          }

          @Override
          protected void finalize() {
            _statement.release();
          }
        });
  }

  @Override
  public void updateReadStatus(long id, int readCount, long readTime) {
    // Borrows the shared statement. If no row has this id, executeUpdateDelete changes nothing and
    // raises no error.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRead.acquire();
    // endTransaction commits only when setTransactionSuccessful has run, so an exception while
    // binding or executing rolls the update back.
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, readCount);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, readTime);
      _argIndex = 3;
      _stmt.bindLong(_argIndex, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally, after the transaction ends, so the shared statement is returned even
      // when the update throws.
      __preparedStmtOfUpdateRead.release(_stmt);
    }
  }

  @Override
  public void updateContentCn(long id, String contentCn) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateContentCn.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null contentCn is bound as SQL NULL and clears content_cn.
      if (contentCn == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, contentCn);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateContentCn.release(_stmt);
    }
  }

  @Override
  public void updateFavorStatus(long id, boolean isFavor, long addFavorTime) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFavorStatus.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final int _tmp;
      // Same 1/0 encoding as bind; addFavorTime is written whether isFavor is true or false.
      _tmp = isFavor ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, addFavorTime);
      _argIndex = 3;
      _stmt.bindLong(_argIndex, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFavorStatus.release(_stmt);
    }
  }

  @Override
  public void insertWord(Word word) {
    __db.beginTransaction();
    try {
      // The adapter runs its INSERT OR REPLACE with bind(); inside the transaction the row is
      // committed only if insert returns normally.
      __insertionAdapterOfWord.insert(word);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Maybe<List<Word>> getFavorWords() {
      // Matches the 1 that bind and updateFavorStatus write for true, with the latest
      // add_favor_time first.
      final String _sql = "SELECT * FROM Words WHERE is_favor == 1 ORDER BY add_favor_time DESC";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      return Maybe.fromCallable(new Callable<List<Word>>() {
          @Override
          public List<Word> call() throws Exception {
            final Cursor _cursor = __db.query(_statement);
            try {
              final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
              final int _cursorIndexOfContentTw = _cursor.getColumnIndexOrThrow("content_tw");
              final int _cursorIndexOfContentCn = _cursor.getColumnIndexOrThrow("content_cn");
              final int _cursorIndexOfReadCount = _cursor.getColumnIndexOrThrow("read_count");
              final int _cursorIndexOfIsFavor = _cursor.getColumnIndexOrThrow("is_favor");
              final int _cursorIndexOfReadTime = _cursor.getColumnIndexOrThrow("read_time");
              final int _cursorIndexOfAddFavorTime = _cursor.getColumnIndexOrThrow("add_favor_time");
              final List<Word> _result = new ArrayList<Word>(_cursor.getCount());
              while(_cursor.moveToNext()) {
                final Word _item;
                final String _tmpContentTw;
                _tmpContentTw = _cursor.getString(_cursorIndexOfContentTw);
                final int _tmpReadCount;
                _tmpReadCount = _cursor.getInt(_cursorIndexOfReadCount);
                final boolean _tmpIsFavor;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsFavor);
                _tmpIsFavor = _tmp != 0;
                _item = new Word(_tmpContentTw,_tmpReadCount,_tmpIsFavor);
                _item.id = _cursor.getLong(_cursorIndexOfId);
                final String _tmpContentCn;
                _tmpContentCn = _cursor.getString(_cursorIndexOfContentCn);
                _item.contentCn = _tmpContentCn;
                _item.addFavorTime = _cursor.getLong(_cursorIndexOfAddFavorTime);
                _item.readTime = _cursor.getLong(_cursorIndexOfReadTime);
                _result.add(_item);
              }
              return _result;
            } finally {
              _cursor.close();
            }
          }

          @Override
          protected void finalize() {
            _statement.release();
          }
        });

    }
}
