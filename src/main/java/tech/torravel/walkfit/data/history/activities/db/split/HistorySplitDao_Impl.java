/*
 * Implements the history_split data access methods on top of Room. Each write method wraps its
 * work in a small Callable that opens a transaction on the shared database, runs one of the
 * adapters or the shared delete statement built in the constructor, and then commits. The callable
 * goes to CoroutinesRoom, so the suspend call finishes through the given Continuation. Reads build
 * a two-argument query for one activity and one unit system, ordered by distance, and map the
 * cursor rows back to HistorySplitEntity objects, either once or as a Flow.
 */
package tech.torravel.walkfit.data.history.activities.db.split;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import tech.torravel.walkfit.data.main.db.PersistenceDatabase;

public final class HistorySplitDao_Impl extends HistorySplitDao {
    public static final int ZERO = 0;

    /**
     * Database shared by every callable below; they reach it through this field to open
     * transactions and run queries.
     */
    public final RoomDatabase __db;

    /**
     * Insert adapter using INSERT OR IGNORE, used by insert and insertAll, so a row that hits a
     * constraint conflict is skipped rather than failing the call.
     */
    public final EntityInsertionAdapter<HistorySplitEntity> __insertionAdapterOfHistorySplitEntity;

    /**
     * Insert adapter using INSERT OR REPLACE, used only by insertOrReplaceAll, where a conflicting
     * existing row gets replaced.
     */
    public final EntityInsertionAdapter<HistorySplitEntity> __insertionAdapterOfHistorySplitEntity_1;

    public final EntityDeletionOrUpdateAdapter<HistorySplitEntity> __updateAdapterOfHistorySplitEntity;

    public final SharedSQLiteStatement __preparedStmtOfDeleteByActivityId;

    /**
     * The adapters and the delete statement are created once here and reused by every later call,
     * so all of them work against the same database.
     */
    public HistorySplitDao_Impl(final PersistenceDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfHistorySplitEntity = new HistorySplitDao_Impl$1(__db);
        this.__insertionAdapterOfHistorySplitEntity_1 = new HistorySplitDao_Impl$2(__db);
        this.__updateAdapterOfHistorySplitEntity = new HistorySplitDao_Impl$3(__db);
        this.__preparedStmtOfDeleteByActivityId = new HistorySplitDao_Impl$4(__db);
    }

    @Override
    public final Object insert(final HistorySplitEntity value,
                               final Continuation $completion) {
        return CoroutinesRoom.execute(__db, true, new HistorySplitDao_Impl$5(this, (HistorySplitEntity) value), $completion);
    }

    @Override
    public final Object insertAll(final List models,
                                  final Continuation $completion) {
        return CoroutinesRoom.execute(__db, true, new HistorySplitDao_Impl$6(this, models), $completion);
    }

    public final Object insertOrReplaceAll(final List models,
                                           final Continuation $completion) {
        // Same shape as insertAll but runs the replace adapter, so a split that already exists is
        // overwritten instead of kept.
        return CoroutinesRoom.execute(__db, true, new HistorySplitDao_Impl$8(this, models), $completion);
    }

    @Override
    public final Object update(final HistorySplitEntity model,
                               final Continuation $completion) {
        return CoroutinesRoom.execute(__db, true, new HistorySplitDao_Impl$9(this, (HistorySplitEntity) model), $completion);
    }

    @Override
    public final Object updateAll(final ArrayList models,
                                  final Continuation $completion) {
        return CoroutinesRoom.execute(__db, true, new HistorySplitDao_Impl$10(this, models), $completion);
    }

    @Override
    public final Object deleteByActivityId(final String id,
                                           final Continuation $completion) {
        return CoroutinesRoom.execute(__db, true, new HistorySplitDao_Impl$11(this, id), $completion);
    }

    @Override
    public final Object getSplits(final String activityId, final String units,
                                  final Continuation $completion) {
        final String _sql = "SELECT * FROM history_split WHERE activity_id = ? AND units = ? ORDER BY distance";
        // Two placeholders: activityId binds to position 1 and units to position 2, matching their
        // order in the SQL, and the results come back sorted by ascending distance.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        _statement.bindString(1, activityId);
        _statement.bindString(2, units);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // One-shot variant; its callable releases the query right after reading, so this statement
        // serves a single run.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new HistorySplitDao_Impl$13(this, _statement), $completion);
    }

    @Override
    public final Flow getSplitsFlow(final String activityId, final String units) {
        final String _sql = "SELECT * FROM history_split WHERE activity_id = ? AND units = ? ORDER BY distance";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        _statement.bindString(1, activityId);
        _statement.bindString(2, units);
        // The bound statement is handed to a callable that releases it only in finalize, so it
        // stays usable if that callable runs more than once; history_split is the only table
        // listed for it.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"history_split"}, new HistorySplitDao_Impl$12(this, _statement));
    }
}
