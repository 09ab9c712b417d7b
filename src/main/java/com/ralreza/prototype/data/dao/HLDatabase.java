/*
 * Declares a Room database at schema version 1 with one table, Record, keyed by its int id;
 * exportSchema false skips writing a schema file.
 */
package com.ralreza.prototype.data.dao;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.arch.persistence.room.RoomDatabase;

@Database(entities = HLDatabase.Record.class, version = 1, exportSchema = false)
public abstract class HLDatabase extends RoomDatabase {

    @Entity
    public static class Record {
        @PrimaryKey
        public int id;
    }
}
