/*
 * Callable behind deleteBySources: passes the whole Set to f on the deletion adapter between
 * db.beginTransaction() and db.endTransaction(). db.setTransactionSuccessful() follows only a normal return from f. h runs in finally even when f
 * throws, and the result is Unit.a.
 */
package tech.torravel.fitapps_data_manager.data.local.db.source.daily_split.period;

import androidx.room.RoomDatabase;

import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;

class SourceDailyPeriodSplitDao_Impl$10 implements Callable {
    public final SourceDailyPeriodSplitDao_Impl dao;
    public final Set entities;

    public SourceDailyPeriodSplitDao_Impl$10(SourceDailyPeriodSplitDao_Impl dao, Set entities) {
        this.dao = dao;
        this.entities = entities;
    }

    @Override
    public final Object call() {
        RoomDatabase db = dao.db;
        db.beginTransaction();
        try {
            dao.__deletionAdapterOfSourceDailyPeriodSplitEntity.handleMultiple(entities);
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            db.endTransaction();
        }
    }
}
