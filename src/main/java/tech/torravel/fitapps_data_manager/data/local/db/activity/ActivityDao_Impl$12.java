/*
 * Callable behind deleteAllActivities: it borrows the shared pruning statement, runs it in a
 * transaction and returns it to the DAO.
 */
package tech.torravel.fitapps_data_manager.data.local.db.activity;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class ActivityDao_Impl$12 implements Callable {
    public final ActivityDao_Impl dao;

    public ActivityDao_Impl$12(ActivityDao_Impl dao) {
        this.dao = dao;
    }

    @Override
    public final Object call() {
        RoomDatabase database = dao.database;
        // Acquired before the transaction and released in the outer finally, so the shared
        // statement goes back to the DAO even if beginTransaction or the delete throws.
        final SupportSQLiteStatement _stmt = dao.deleteOldStatement.acquire();
        try {
            database.beginTransaction();
            try {
                // The count of deleted rows is discarded, and the caller receives only Unit.
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            dao.deleteOldStatement.release(_stmt);
        }
    }
}
