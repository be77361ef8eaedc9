/*
 * Insertion adapter for the activity table whose SQL replaces any row that conflicts with the new
 * one. bind copies the entity's five fields into the placeholders in column order.
 */
package tech.torravel.fitapps_data_manager.data.local.db.activity;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class ActivityDao_Impl$2 extends EntityInsertionAdapter<ActivityEntity> {
    @Override
    public final String createQuery() {
        // OR REPLACE deletes the conflicting row and inserts the new values. For example,
        // inserting an entity with the same key as a stored row leaves only the new one.
        return "INSERT OR REPLACE INTO `activity` (`date_time_utc`,`source`,`steps`,`calories`,`distance`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement, final ActivityEntity entity) {
        // Positions 1–5 mirror the column list above. A mismatch would silently store values in
        // the wrong columns.
        statement.bindString(1, entity.dateTimeUTC);
        statement.bindString(2, entity.source);
        statement.bindDouble(3, entity.steps);
        statement.bindDouble(4, entity.calories);
        statement.bindDouble(5, entity.distance);
    }

    public ActivityDao_Impl$2(RoomDatabase database) {
        super(database);
    }
}
