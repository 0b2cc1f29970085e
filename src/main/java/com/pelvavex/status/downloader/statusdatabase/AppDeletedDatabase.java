/*
 * Gives the process a single Room database holding the deleted_users table, built lazily on first
 * use with double-checked locking.
 */
package com.pelvavex.status.downloader.statusdatabase;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.deleteduser.db.DeletedUserDao;
import app.deleteduser.db.DeletedUserModel;

/** The captured-messages database, one instance per process. */
@Database(entities = {DeletedUserModel.class}, version = 1, exportSchema = false)
public abstract class AppDeletedDatabase extends RoomDatabase {
    // volatile makes a fully built instance visible to threads that read it outside the lock.
    private static volatile AppDeletedDatabase instance;

    public abstract DeletedUserDao deletedUserDao();

    public static AppDeletedDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDeletedDatabase.class) {
                if (instance == null) {
                    // The application context keeps the database from holding on to whichever
                    // activity or receiver asked first; the schema is version 1 and no migrations
                    // are added.
                    instance = Room.databaseBuilder(context.getApplicationContext(),
                            AppDeletedDatabase.class, "deleted_users.db").build();
                }
            }
        }
        return instance;
    }
}
