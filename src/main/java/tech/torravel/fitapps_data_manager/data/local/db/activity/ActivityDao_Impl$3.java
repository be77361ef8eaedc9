/*
 * Update adapter for the activity table. It finds the row by date_time_utc and source and
 * overwrites all five columns from the entity.
 */
package tech.torravel.fitapps_data_manager.data.local.db.activity;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class ActivityDao_Impl$3 extends EntityDeletionOrUpdateAdapter<ActivityEntity> {
    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint failure abort this statement and throw, instead of replacing
        // or skipping rows.
        return "UPDATE OR ABORT `activity` SET `date_time_utc` = ?,`source` = ?,`steps` = ?,`calories` = ?,`distance` = ? WHERE `date_time_utc` = ? AND `source` = ?";
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement, final ActivityEntity entity) {
        statement.bindString(1, entity.dateTimeUTC);
        statement.bindString(2, entity.source);
        statement.bindDouble(3, entity.steps);
        statement.bindDouble(4, entity.calories);
        statement.bindDouble(5, entity.distance);
        // Positions 6–7 repeat the key for the WHERE clause. Because the SET writes the same key
        // back, only steps, calories and distance actually change.
        statement.bindString(6, entity.dateTimeUTC);
        statement.bindString(7, entity.source);
    }

    public ActivityDao_Impl$3(RoomDatabase database) {
        super(database);
    }
}
