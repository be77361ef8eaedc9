/*
 * Same bindings as $1, but INSERT OR REPLACE: on a uniqueness conflict SQLite deletes the existing
 * row and inserts this one, so the new steps overwrite the old.
 */
package tech.torravel.fitapps_data_manager.data.local.db.source.daily_split.period;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class SourceDailyPeriodSplitDao_Impl$2 extends EntityInsertionAdapter<SourceDailyPeriodSplitEntity> {
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `source_daily_period_split` (`source`,`date_time`,`steps`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, SourceDailyPeriodSplitEntity item) {
        SourceDailyPeriodSplitEntity entity = (SourceDailyPeriodSplitEntity) item;
        statement.bindString(1, entity.source);
        statement.bindString(2, entity.dateTime);
        statement.bindLong(3, entity.steps);
    }

    public SourceDailyPeriodSplitDao_Impl$2(RoomDatabase database) {
        super(database);
    }
}
