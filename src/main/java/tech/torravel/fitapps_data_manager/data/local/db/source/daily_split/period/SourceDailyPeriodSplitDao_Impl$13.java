/*
 * Callable behind deleteAllPeriodSplits. It takes a statement from deleteOld.acquire() and runs
 * executeUpdateDelete between db.beginTransaction() and db.endTransaction(), calling db.setTransactionSuccessful() only after the delete returns. It
 * discards the row count and returns Unit.a. The outer finally gives the statement back through
 * deleteOld.c, even when c or the delete throws.
 */
package tech.torravel.fitapps_data_manager.data.local.db.source.daily_split.period;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class SourceDailyPeriodSplitDao_Impl$13 implements Callable {
    public final SourceDailyPeriodSplitDao_Impl dao;

    public SourceDailyPeriodSplitDao_Impl$13(SourceDailyPeriodSplitDao_Impl dao) {
        this.dao = dao;
    }

    @Override
    public final Object call() {
        SharedSQLiteStatement deleteOld = dao.__preparedStmtOfDeleteOld;
        RoomDatabase db = dao.db;
        final SupportSQLiteStatement _stmt = deleteOld.acquire();
        try {
            db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                db.endTransaction();
            }
        } finally {
            deleteOld.release(_stmt);
        }
    }
}
