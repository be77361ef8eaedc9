/*
 * Insertion adapter for insertOrReplaceAll that writes one HistorySplitEntity per execution with
 * INSERT OR REPLACE, so an existing conflicting row is removed and the new one takes its place.
 */
package tech.torravel.walkfit.data.history.activities.db.split;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class HistorySplitDao_Impl$2 extends EntityInsertionAdapter<HistorySplitEntity> {
    public HistorySplitDao_Impl$2(final RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `history_split` (`activity_id`,`distance`,`units`,`calories`,`steps`,`time`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final void bind(final SupportSQLiteStatement stmt, final HistorySplitEntity value) {
        // The binding order matches the OR IGNORE adapter exactly; the two adapters differ only in
        // their conflict clause.
        stmt.bindString(1, value.activityId);
        stmt.bindDouble(2, value.distance);
        stmt.bindString(3, value.units);
        stmt.bindDouble(4, value.calories);
        stmt.bindLong(5, value.steps);
        stmt.bindLong(6, value.timeMillis);
    }
}
