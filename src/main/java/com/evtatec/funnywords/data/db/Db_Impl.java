/*
 * Room implementation of Db. createOpenHelper describes the Words table and its version, and the
 * helper factory from the configuration opens the file. createInvalidationTracker makes change
 * notifications watch Words. wordDao lazily builds one WordDaoImpl and shares it. clearAllTables
 * empties the table inside a transaction.
 */
package com.evtatec.funnywords.data.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;

/**
 * Room implementation of Db: creates the Words table and hands out one WordDaoImpl.
 */
public class Db_Impl extends Db {
  /**
   * volatile lets the unsynchronized first read in wordDao see a fully built DAO published by
   * another thread.
   */
  private volatile WordDao _wordDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 matches the schema version. The two strings are the identity hashes Room
    // records in the database and compares on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // AUTOINCREMENT keeps ids from being reused after deletes. The two text columns accept
        // NULL, while the remaining columns are NOT NULL to match Word's primitive fields.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Words` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content_tw` TEXT, `content_cn` TEXT, `read_count` INTEGER NOT NULL, `is_favor` INTEGER NOT NULL, `read_time` INTEGER NOT NULL, `add_favor_time` INTEGER NOT NULL)");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Words`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the open database and starts the invalidation tracker on it. Without this, queries
        // observing Words would not hear about writes.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
      }
    }, "words_v1", "words_v1");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only the Words table is tracked, since it is the sole entity.
    return new InvalidationTracker(this, "Words");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed in the
    // builder.
    super.assertNotMainThread();
    beginTransaction();
    try {
      getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `Words`");
      setTransactionSuccessful();
    } finally {
      // Runs even if the delete throws. Without setTransactionSuccessful the transaction rolls
      // back, leaving the rows in place.
      endTransaction();
    }
  }

  @Override
  public WordDao wordDao() {
    // Fast path that skips the lock once the DAO exists.
    if (_wordDao != null) {
      return _wordDao;
    }
    synchronized (this) {
      // Checked again under the lock, so two threads racing past the first check still create only
      // one WordDaoImpl.
      if (_wordDao == null) {
        _wordDao = new WordDaoImpl(this);
      }
      return _wordDao;
    }
  }
}
