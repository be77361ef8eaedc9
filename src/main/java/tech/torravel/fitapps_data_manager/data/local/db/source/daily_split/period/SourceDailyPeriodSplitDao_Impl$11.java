/*
 * Callable behind update: hands one entity to e on the update adapter between db.beginTransaction() and db.endTransaction().
 * db.setTransactionSuccessful() is reached only if e returns, h always runs in finally, and the result is Unit.a.
 */
package tech.torravel.fitapps_data_manager.data.local.db.source.daily_split.period;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;

class SourceDailyPeriodSplitDao_Impl$11 implements Callable {
    public final SourceDailyPeriodSplitDao_Impl dao;
    public final SourceDailyPeriodSplitEntity entity;

    public SourceDailyPeriodSplitDao_Impl$11(SourceDailyPeriodSplitDao_Impl dao, SourceDailyPeriodSplitEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        RoomDatabase db = dao.db;
        db.beginTransaction();
        try {
            dao.__updateAdapterOfSourceDailyPeriodSplitEntity.handle(entity);
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            db.endTransaction();
        }
    }
}
