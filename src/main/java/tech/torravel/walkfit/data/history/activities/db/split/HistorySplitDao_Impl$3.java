/*
 * Update adapter that rewrites every column of the history_split row matched on activity_id,
 * distance and units; UPDATE OR ABORT makes a constraint conflict fail the statement.
 */
package tech.torravel.walkfit.data.history.activities.db.split;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class HistorySplitDao_Impl$3 extends EntityDeletionOrUpdateAdapter<HistorySplitEntity> {
    public HistorySplitDao_Impl$3(final RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `history_split` SET `activity_id` = ?,`distance` = ?,`units` = ?,`calories` = ?,`steps` = ?,`time` = ? WHERE `activity_id` = ? AND `distance` = ? AND `units` = ?";
    }

    @Override
    public final void bind(final SupportSQLiteStatement stmt, final HistorySplitEntity value) {
        stmt.bindString(1, value.activityId);
        stmt.bindDouble(2, value.distance);
        stmt.bindString(3, value.units);
        stmt.bindDouble(4, value.calories);
        stmt.bindLong(5, value.steps);
        stmt.bindLong(6, value.timeMillis);
        // Key columns of the WHERE clause
        stmt.bindString(7, value.activityId);
        // Positions 7 to 9 reuse the same entity's key values, so the key columns are set to what
        // they already were: for entity ("a", 2.0, "km") only calories, steps and time of that row
        // change, and nothing changes if no row matches.
        stmt.bindDouble(8, value.distance);
        stmt.bindString(9, value.units);
    }
}
