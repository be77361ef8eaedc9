/*
 * Callable behind insertAll: passes the whole list to insertAndReturnIdsList on the insertion
 * adapter within one transaction and returns its row ids. db.setTransactionSuccessful() is reached
 * only if the insert returns; db.endTransaction() runs in finally either way.
 */
package tech.torravel.fitapps_data_manager.data.local.db.source.daily_split.period;

import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;


class SourceDailyPeriodSplitDao_Impl$7 implements Callable {
    public final SourceDailyPeriodSplitDao_Impl dao;
    public final List entities;

    public SourceDailyPeriodSplitDao_Impl$7(SourceDailyPeriodSplitDao_Impl dao, List entities) {
        this.dao = dao;
        this.entities = entities;
    }

    @Override
    public final Object call() {
        RoomDatabase db = dao.db;
        db.beginTransaction();
        try {
            final List<Long> _result = dao.__insertionAdapterOfSourceDailyPeriodSplitEntity.insertAndReturnIdsList(entities);
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
        }
    }
}
