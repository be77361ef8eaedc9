/*
 * Updates one summary through updateAdapter and yields Unit.
 */
package tech.torravel.fitapps_data_manager.data.local.db.source.daily_summary;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;

class SourceDailySummaryDao_Impl$9 implements Callable {

    public final SourceDailySummaryDao_Impl dao;
    public final SourceDailySummaryEntity entity;

    public SourceDailySummaryDao_Impl$9(SourceDailySummaryDao_Impl dao, SourceDailySummaryEntity sourceDailySummaryEntity) {
        this.dao = dao;
        this.entity = sourceDailySummaryEntity;
    }

    @Override
    public final Object call() {
        SourceDailySummaryDao_Impl dao = this.dao;
        RoomDatabase roomDatabase = dao.database;
        roomDatabase.beginTransaction();
        try {
            // The count returned by e is dropped, so a caller cannot tell whether any row matched;
            // r() runs only if e returns, and h() always runs in the finally.
            dao.updateAdapter.handle(entity);
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
