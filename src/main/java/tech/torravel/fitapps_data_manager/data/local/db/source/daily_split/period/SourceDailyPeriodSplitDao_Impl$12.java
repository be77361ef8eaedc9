/*
 * Callable behind updateAll: passes the whole list to f on the update adapter between db.beginTransaction() and
 * db.endTransaction(). db.setTransactionSuccessful() runs only after f returns, h always runs in finally, and the result is Unit.a.
 */
package tech.torravel.fitapps_data_manager.data.local.db.source.daily_split.period;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

class SourceDailyPeriodSplitDao_Impl$12 implements Callable {
    public final SourceDailyPeriodSplitDao_Impl dao;
    public final List list;

    public SourceDailyPeriodSplitDao_Impl$12(SourceDailyPeriodSplitDao_Impl dao, ArrayList list) {
        this.dao = dao;
        this.list = list;
    }

    @Override
    public final Object call() {
        RoomDatabase db = dao.db;
        db.beginTransaction();
        try {
            dao.__updateAdapterOfSourceDailyPeriodSplitEntity.handleMultiple(list);
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            db.endTransaction();
        }
    }
}
