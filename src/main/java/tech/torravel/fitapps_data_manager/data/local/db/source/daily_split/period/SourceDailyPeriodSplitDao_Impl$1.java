/*
 * Insertion adapter: b supplies an INSERT OR IGNORE statement, and d binds an entity's source,
 * date_time and steps to placeholders 1 to 3 in column order. Under OR IGNORE, SQLite skips a row
 * that breaks a constraint instead of failing.
 */
package tech.torravel.fitapps_data_manager.data.local.db.source.daily_split.period;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class SourceDailyPeriodSplitDao_Impl$1 extends EntityInsertionAdapter<SourceDailyPeriodSplitEntity> {
    @Override
    public final String createQuery() {
        return "INSERT OR IGNORE INTO `source_daily_period_split` (`source`,`date_time`,`steps`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, SourceDailyPeriodSplitEntity item) {
        // A non-entity item throws ClassCastException before anything is bound.
        SourceDailyPeriodSplitEntity entity = (SourceDailyPeriodSplitEntity) item;
        statement.bindString(1, entity.source);
        statement.bindString(2, entity.dateTime);
        statement.bindLong(3, entity.steps);
    }

    public SourceDailyPeriodSplitDao_Impl$1(RoomDatabase database) {
        super(database);
    }
}
