/*
 * Runs the prepared query for one source and date and returns its steps value as an Integer.
 */
package tech.torravel.fitapps_data_manager.data.local.db.source.daily_summary;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

class SourceDailySummaryDao_Impl$12 implements Callable {
    public final SourceDailySummaryDao_Impl dao;
    public final RoomSQLiteQuery query;

    public SourceDailySummaryDao_Impl$12(SourceDailySummaryDao_Impl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        RoomDatabase roomDatabase = dao.database;
        RoomSQLiteQuery query = this.query;
        Cursor cursor = DBUtil.query(roomDatabase, query, false);
        try {
            // Only the first row is read; with no row, or with a NULL steps column, the result is
            // null rather than zero.
            Integer steps = cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
            cursor.close();
            query.release();
            return steps;
        } catch (Throwable th) {
            // Close and f() are repeated here so the cursor and query are released on the failure
            // path too, before the original throwable is rethrown.
            cursor.close();
            query.release();
            throw th;
        }
    }
}
