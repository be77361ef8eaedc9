/*
 * Binds one summary to an update that finds its row by the entity's date and source.
 */
package tech.torravel.fitapps_data_manager.data.local.db.source.daily_summary;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class SourceDailySummaryDao_Impl$3 extends EntityDeletionOrUpdateAdapter<SourceDailySummaryEntity> {

    @Override
    public final void bind(SupportSQLiteStatement _stmt, SourceDailySummaryEntity obj) {
        SourceDailySummaryEntity sourceDailySummaryEntity = (SourceDailySummaryEntity) obj;
        // Positions 1 to 3 set the new values and positions 4 and 5 fill the WHERE clause from the
        // same entity. Date and source are therefore rewritten to what they already are, so only
        // steps can change; an entity with no matching row updates nothing.
        _stmt.bindString(1, sourceDailySummaryEntity.date);
        String source = sourceDailySummaryEntity.source;
        _stmt.bindString(2, source);
        _stmt.bindLong(3, sourceDailySummaryEntity.steps);
        _stmt.bindString(4, sourceDailySummaryEntity.date);
        _stmt.bindString(5, source);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint failure stop this statement and undo its changes.
        return "UPDATE OR ABORT `source_daily_summary` SET `date` = ?,`source` = ?,`steps` = ? WHERE `date` = ? AND `source` = ?";
    }

    public SourceDailySummaryDao_Impl$3(RoomDatabase __db) {
        super(__db);
    }
}
