/*
 * Executes the shared statement that deletes summaries dated two or more days back, and yields
 * Unit.
 */
package tech.torravel.fitapps_data_manager.data.local.db.source.daily_summary;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class SourceDailySummaryDao_Impl$11 implements Callable {

    public final SourceDailySummaryDao_Impl dao;

    public SourceDailySummaryDao_Impl$11(SourceDailySummaryDao_Impl dao) {
        this.dao = dao;
    }

    @Override
    public final Object call() {
        SourceDailySummaryDao_Impl dao = this.dao;
        SharedSQLiteStatement sharedSQLiteStatement = dao.deleteOldStatement;
        // The statement obtained here is handed back through c(statement) in the outer finally,
        // which runs even when the delete or the inner database calls throw.
        SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
        RoomDatabase roomDatabase = dao.database;
        try {
            roomDatabase.beginTransaction();
            try {
                // The affected-row count is dropped, so callers learn nothing about how many rows
                // went.
                statement.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            sharedSQLiteStatement.release(statement);
        }
    }
}
