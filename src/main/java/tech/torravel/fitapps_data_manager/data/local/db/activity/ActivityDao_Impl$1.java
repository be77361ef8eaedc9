/*
 * Insertion adapter for the activity table whose SQL skips a row that would conflict with an
 * existing one. bind copies the entity's five fields into the placeholders in the order of the
 * column list.
 */
package tech.torravel.fitapps_data_manager.data.local.db.activity;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class ActivityDao_Impl$1 extends EntityInsertionAdapter<ActivityEntity> {
    @Override
    public final String createQuery() {
        return "INSERT OR IGNORE INTO `activity` (`date_time_utc`,`source`,`steps`,`calories`,`distance`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement, final ActivityEntity entity) {
        // Positions 1–5 follow the column list in createQuery, so changing the order on either
        // side would store values in the wrong columns.
        statement.bindString(1, entity.dateTimeUTC);
        statement.bindString(2, entity.source);
        statement.bindDouble(3, entity.steps);
        statement.bindDouble(4, entity.calories);
        statement.bindDouble(5, entity.distance);
    }

    public ActivityDao_Impl$1(RoomDatabase database) {
        super(database);
    }
}
