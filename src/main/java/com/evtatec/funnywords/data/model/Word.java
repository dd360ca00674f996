package com.evtatec.funnywords.data.model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * One funny word, a row of the Words table. An id of 0 lets SQLite assign the next one on insert.
 */
@Entity(tableName = "Words")
public class Word {
    @PrimaryKey(autoGenerate = true)
    public long id;

    @ColumnInfo(name = "content_tw")
    public String contentTw;

    @ColumnInfo(name = "content_cn")
    public String contentCn;

    @ColumnInfo(name = "read_count")
    public int readCount;

    @ColumnInfo(name = "is_favor")
    public boolean isFavor;

    @ColumnInfo(name = "read_time")
    public long readTime;

    @ColumnInfo(name = "add_favor_time")
    public long addFavorTime;

    public Word(String contentTw, int readCount, boolean isFavor) {
        this.contentTw = contentTw;
        this.readCount = readCount;
        this.isFavor = isFavor;
    }
}
