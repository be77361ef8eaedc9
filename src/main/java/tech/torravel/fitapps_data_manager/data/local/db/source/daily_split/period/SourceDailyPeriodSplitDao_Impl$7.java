/*
 * Callable behind insertAll: passes the whole list to g on the insertion adapter within one c/h
 * pair and returns g's ListBuilder. db.r() is reached only if g returns; db.h() runs in finally
 * either way.
 */
package tech.torravel.fitapps_data_manager.data.local.db.source.daily_split.period;

import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.collections.builders.ListBuilder;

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
        db.c();
        try {
            final ListBuilder _result = dao.__insertionAdapterOfSourceDailyPeriodSplitEntity.g(entities);
            db.r();
            return _result;
        } finally {
            db.h();
        }
    }
}
