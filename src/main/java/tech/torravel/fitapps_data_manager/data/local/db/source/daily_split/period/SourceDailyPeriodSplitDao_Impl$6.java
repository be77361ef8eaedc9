/*
 * Callable behind insert: calls f on the insertion adapter between db.beginTransaction() and db.endTransaction(), calling
 * db.setTransactionSuccessful() only once f returns. h sits in finally, so it runs even when f throws; f's Long is
 * returned.
 */
package tech.torravel.fitapps_data_manager.data.local.db.source.daily_split.period;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

class SourceDailyPeriodSplitDao_Impl$6 implements Callable {
    public final SourceDailyPeriodSplitDao_Impl dao;
    public final SourceDailyPeriodSplitEntity entity;

    public SourceDailyPeriodSplitDao_Impl$6(SourceDailyPeriodSplitDao_Impl dao, SourceDailyPeriodSplitEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        RoomDatabase db = dao.db;
        db.beginTransaction();
        try {
            final Long _result = dao.__insertionAdapterOfSourceDailyPeriodSplitEntity.insertAndReturnId(entity);
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
        }
    }
}
