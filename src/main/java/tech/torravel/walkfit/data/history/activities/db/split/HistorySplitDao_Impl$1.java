/*
 * Insertion adapter that writes one HistorySplitEntity per execution with INSERT OR IGNORE, so a
 * row that would break a table constraint is left out instead of raising an error.
 */
package tech.torravel.walkfit.data.history.activities.db.split;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class HistorySplitDao_Impl$1 extends EntityInsertionAdapter<HistorySplitEntity> {
    public HistorySplitDao_Impl$1(final RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR IGNORE INTO `history_split` (`activity_id`,`distance`,`units`,`calories`,`steps`,`time`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final void bind(final SupportSQLiteStatement stmt, final HistorySplitEntity value) {
        // Positions 1 to 6 follow the column list in the SQL, so reordering either side means
        // changing both.
        stmt.bindString(1, value.activityId);
        stmt.bindDouble(2, value.distance);
        stmt.bindString(3, value.units);
        stmt.bindDouble(4, value.calories);
        stmt.bindLong(5, value.steps);
        stmt.bindLong(6, value.timeMillis);
    }
}
