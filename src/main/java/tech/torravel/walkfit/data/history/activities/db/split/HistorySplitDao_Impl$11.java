/*
 * Callable behind deleteByActivityId: it borrows the shared delete statement, binds the activity
 * id and removes every split of that activity inside a transaction.
 */
package tech.torravel.walkfit.data.history.activities.db.split;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class HistorySplitDao_Impl$11 implements Callable<Unit> {
    public final HistorySplitDao_Impl dao;
    public final String activityId;

    public HistorySplitDao_Impl$11(final HistorySplitDao_Impl dao, final String id) {
        this.dao = dao;
        this.activityId = id;
    }

    @Override
    public Unit call() {
        final SharedSQLiteStatement __preparedStmtOfDeleteByActivityId = dao.__preparedStmtOfDeleteByActivityId;
        final RoomDatabase __db = dao.__db;
        // The statement is shared between calls, so it is acquired here and always released in the
        // outer finally, even when the delete or the transaction fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByActivityId.acquire();
        _stmt.bindString(1, activityId);
        try {
            __db.beginTransaction();
            try {
                // Removes every row whose activity_id matches, across all unit systems; zero
                // matching rows is not an error.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteByActivityId.release(_stmt);
        }
    }
}
