/*
 * Inserts a single summary through the ignore adapter and returns the Long that the adapter's f
 * yields.
 */
package tech.torravel.fitapps_data_manager.data.local.db.source.daily_summary;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

class SourceDailySummaryDao_Impl$5 implements Callable {

    public final SourceDailySummaryDao_Impl dao;
    public final SourceDailySummaryEntity entity;

    public SourceDailySummaryDao_Impl$5(SourceDailySummaryDao_Impl dao, SourceDailySummaryEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        SourceDailySummaryDao_Impl dao = this.dao;
        RoomDatabase roomDatabase = dao.database;
        roomDatabase.beginTransaction();
        Long rowId;
        try {
            // rowId is assigned only if f returns; on a throw the finally still runs h() and the
            // exception propagates, so the return below is reached only on success.
            rowId = dao.insertIgnoreAdapter.insertAndReturnId(entity);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
        return rowId;
    }
}
