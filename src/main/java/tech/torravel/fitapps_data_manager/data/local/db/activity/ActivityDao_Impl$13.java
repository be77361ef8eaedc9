/*
 * Callable behind sumSteps: it binds source, start and end into the shared delete statement from
 * ActivityDao_Impl$5, then runs it in a transaction and yields Unit.
 */
package tech.torravel.fitapps_data_manager.data.local.db.activity;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class ActivityDao_Impl$13 implements Callable {
    public final ActivityDao_Impl dao;
    public final String source;
    public final String start;
    public final String end;

    public ActivityDao_Impl$13(ActivityDao_Impl dao, String source, String start, String end) {
        this.dao = dao;
        this.source = source;
        this.start = start;
        this.end = end;
    }

    @Override
    public final Object call() {
        RoomDatabase database = dao.database;
        final SupportSQLiteStatement _stmt = dao.deleteBySourceStatement.acquire();
        // The binding order must match the statement's placeholders: source first, then the
        // inclusive lower and upper local datetime bounds. Swapping start and end would give an
        // empty range and delete nothing.
        int _argIndex = 1;
        _stmt.bindString(_argIndex, source);
        _argIndex = 2;
        _stmt.bindString(_argIndex, start);
        _argIndex = 3;
        _stmt.bindString(_argIndex, end);
        try {
            database.beginTransaction();
            try {
                // Deletes every row of this source in the window. The affected count is not
                // returned.
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            // Releasing in the outer finally lets the next caller reuse the same compiled
            // statement.
            dao.deleteBySourceStatement.release(_stmt);
        }
    }
}
