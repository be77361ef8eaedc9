/*
 * Shared delete statement with one placeholder for activity_id; it is compiled once and reused
 * through acquire and release.
 */
package tech.torravel.walkfit.data.history.activities.db.split;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class HistorySplitDao_Impl$4 extends SharedSQLiteStatement {
    public HistorySplitDao_Impl$4(final RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM history_split WHERE activity_id = ?";
    }
}
