package com.evtatec.funnywords.data.db;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;

import com.evtatec.funnywords.data.model.Word;

/**
 * The app's database. Room.databaseBuilder finds its implementation, Db_Impl, by name.
 */
@Database(entities = {Word.class}, version = 1, exportSchema = false)
public abstract class Db extends RoomDatabase {
    public abstract WordDao wordDao();
}
