/*
 * Deletion adapter: b gives a DELETE keyed on source and date_time, and d binds only those two. An
 * entity with source "a" and date_time "t" removes that row whatever its steps are. A key with no
 * row removes nothing.
 */
package tech.torravel.fitapps_data_manager.data.local.db.source.daily_split.period;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class SourceDailyPeriodSplitDao_Impl$3 extends EntityDeletionOrUpdateAdapter<SourceDailyPeriodSplitEntity> {
    @Override
    public final String createQuery() {
        return "DELETE FROM `source_daily_period_split` WHERE `source` = ? AND `date_time` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, SourceDailyPeriodSplitEntity item) {
        SourceDailyPeriodSplitEntity entity = (SourceDailyPeriodSplitEntity) item;
        statement.bindString(1, entity.source);
        statement.bindString(2, entity.dateTime);
    }

    public SourceDailyPeriodSplitDao_Impl$3(RoomDatabase database) {
        super(database);
    }
}
