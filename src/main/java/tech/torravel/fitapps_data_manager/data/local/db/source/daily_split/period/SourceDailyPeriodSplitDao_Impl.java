/*
 * Room DAO for the table source_daily_period_split. The constructor builds each SQL adapter and
 * the shared delete statement once on the given database. Each public method wraps its work in one
 * of the numbered Callable classes, which read those fields back through this DAO. Writes are
 * handed to CoroutinesRoom.b. getPeriodSplits binds its query here and hands it, with a
 * CancellationSignal, to CoroutinesRoom.c. Rows are matched by source and date_time throughout.
 */
package tech.torravel.fitapps_data_manager.data.local.db.source.daily_split.period;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.coroutines.Continuation;

import tech.torravel.fitapps_data_manager.data.local.db.DataManagerPersistenceDatabase;

public final class SourceDailyPeriodSplitDao_Impl extends SourceDailyPeriodSplitDao {
    public static final int ZERO = 0;

    /**
     * Database shared by every Callable; the writes call c, r and h on it around their work.
     */
    public final RoomDatabase db;

    /**
     * INSERT OR IGNORE adapter from $1, used by insert and insertAll.
     */
    public final EntityInsertionAdapter<SourceDailyPeriodSplitEntity> __insertionAdapterOfSourceDailyPeriodSplitEntity;

    /**
     * Deletes by source and date_time ($3); used only by deleteBySources.
     */
    public final EntityDeletionOrUpdateAdapter<SourceDailyPeriodSplitEntity> __deletionAdapterOfSourceDailyPeriodSplitEntity;

    /**
     * UPDATE OR ABORT adapter from $4, keyed on source and date_time; used by update and
     * updateAll.
     */
    public final EntityDeletionOrUpdateAdapter<SourceDailyPeriodSplitEntity> __updateAdapterOfSourceDailyPeriodSplitEntity;

    /**
     * Statement from $5, run only through deleteAllPeriodSplits via $13.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteOld;

    public SourceDailyPeriodSplitDao_Impl(DataManagerPersistenceDatabase __db) {
        super();
        this.db = __db;
        this.__insertionAdapterOfSourceDailyPeriodSplitEntity = new SourceDailyPeriodSplitDao_Impl$1(__db);
        // the INSERT OR REPLACE adapter is built but never kept
        new SourceDailyPeriodSplitDao_Impl$2(__db);
        this.__deletionAdapterOfSourceDailyPeriodSplitEntity = new SourceDailyPeriodSplitDao_Impl$3(__db);
        this.__updateAdapterOfSourceDailyPeriodSplitEntity = new SourceDailyPeriodSplitDao_Impl$4(__db);
        this.__preparedStmtOfDeleteOld = new SourceDailyPeriodSplitDao_Impl$5(__db);
    }

    @Override
    public Object insert(final SourceDailyPeriodSplitEntity item, final Continuation $completion) {
        // An item that is not an entity fails here with ClassCastException before any database
        // work starts.
        SourceDailyPeriodSplitEntity entity = (SourceDailyPeriodSplitEntity) item;
        // Completes with the Long that $6 gets from the insertion adapter.
        return CoroutinesRoom.execute(db, true, new SourceDailyPeriodSplitDao_Impl$6(this, entity), $completion);
    }

    @Override
    public Object insertAll(final List entities, final Continuation $completion) {
        // $7 passes every element in one adapter call inside a single transaction, returning the
        // row ids.
        return CoroutinesRoom.execute(db, true, new SourceDailyPeriodSplitDao_Impl$7(this, entities), $completion);
    }

    @Override
    public Object update(final SourceDailyPeriodSplitEntity item, final Continuation $completion) {
        SourceDailyPeriodSplitEntity entity = (SourceDailyPeriodSplitEntity) item;
        return CoroutinesRoom.execute(db, true, new SourceDailyPeriodSplitDao_Impl$11(this, entity), $completion);
    }

    @Override
    public Object updateAll(final ArrayList items, final Continuation $completion) {
        // $12 passes this list whole to the update adapter.
        return CoroutinesRoom.execute(db, true, new SourceDailyPeriodSplitDao_Impl$12(this, items), $completion);
    }

    @Override
    public Object delete(final Set entities, final Continuation $completion) {
        // Each element is deleted by its source and date_time; its steps value plays no part.
        return CoroutinesRoom.execute(db, true, new SourceDailyPeriodSplitDao_Impl$10(this, entities), $completion);
    }

    // removes splits dated two days ago or earlier
    @Override
    public Object deleteOutdatedData(final Continuation $completion) {
        return CoroutinesRoom.execute(db, true, new SourceDailyPeriodSplitDao_Impl$13(this), $completion);
    }

    /**
     * BETWEEN is inclusive at both ends and compares text, so dateStart and dateEnd must use
     * date()'s YYYY-MM-DD form. A start later than the end matches nothing, which gives an empty
     * list.
     */
    @Override
    public Object getPeriodSplits(final String source, final String dateStart,
            final String dateEnd, final Continuation $completion) {
        final String _sql = "\n" +
                "        SELECT *\n" +
                "        FROM source_daily_period_split\n" +
                "        WHERE source = ? \n" +
                "             AND date(date_time) BETWEEN ? AND ?\n" +
                "    ";
        // The 3 matches the three ? placeholders bound below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        // Bind indexes follow placeholder order: source, then start, then end.
        int _argIndex = 1;
        _statement.bindString(_argIndex, source);
        _argIndex = 2;
        _statement.bindString(_argIndex, dateStart);
        _argIndex = 3;
        _statement.bindString(_argIndex, dateEnd);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // $14 closes the cursor and calls f on _statement in its finally, whether or not reading
        // succeeds.
        return CoroutinesRoom.execute(db, false, _cancellationSignal, new SourceDailyPeriodSplitDao_Impl$14(this, _statement), $completion);
    }
}
