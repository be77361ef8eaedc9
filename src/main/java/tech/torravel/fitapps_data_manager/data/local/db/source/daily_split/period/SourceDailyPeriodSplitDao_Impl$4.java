/*
 * Update adapter binding five placeholders from one entity: 1 to 3 are the new values, 4 and 5
 * repeat source and date_time as the key. For source "a", date_time "t", steps 500, the key
 * columns are rewritten with themselves and only steps changes.
 */
package tech.torravel.fitapps_data_manager.data.local.db.source.daily_split.period;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class SourceDailyPeriodSplitDao_Impl$4 extends EntityDeletionOrUpdateAdapter<SourceDailyPeriodSplitEntity> {
    @Override
    public final String createQuery() {
        // OR ABORT: a constraint violation stops this statement and undoes its own changes; no
        // matching row updates nothing.
        return "UPDATE OR ABORT `source_daily_period_split` SET `source` = ?,`date_time` = ?,`steps` = ? WHERE `source` = ? AND `date_time` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, SourceDailyPeriodSplitEntity item) {
        SourceDailyPeriodSplitEntity entity = (SourceDailyPeriodSplitEntity) item;
        statement.bindString(1, entity.source);
        statement.bindString(2, entity.dateTime);
        statement.bindLong(3, entity.steps);
        statement.bindString(4, entity.source);
        statement.bindString(5, entity.dateTime);
    }

    public SourceDailyPeriodSplitDao_Impl$4(RoomDatabase database) {
        super(database);
    }
}
