/*
 * Data access for the source_daily_summary table, whose rows hold a date string, a source string
 * and a steps count. The constructor builds one statement helper for each kind of write. Each
 * public method wraps its work in a Callable from this package, and that Callable reads the
 * database and helpers back through this object's fields. The single read builds and binds its
 * query on every call, then hands the query to its Callable, which releases it.
 */
package tech.torravel.fitapps_data_manager.data.local.db.source.daily_summary;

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

import tech.torravel.fitapps_data_manager.data.local.db.DataManagerPersistenceDatabase;

public final class SourceDailySummaryDao_Impl extends SourceDailySummaryDao {

    public static final int ZERO = 0;
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertReplaceAdapter;
    /**
     * The ignore SQL skips colliding rows instead of failing; insert and insertAll share this
     * adapter.
     */
    public final EntityInsertionAdapter insertIgnoreAdapter;
    public final EntityDeletionOrUpdateAdapter updateAdapter;
    /**
     * Despite being reached through deleteAllSummaries, this removes only rows dated two or more
     * days before today's local date.
     */
    public final SharedSQLiteStatement deleteOldStatement;

    public SourceDailySummaryDao_Impl(DataManagerPersistenceDatabase __db) {
        this.database = __db;
        // The helpers must be set before any method runs, because each Callable reads them from
        // this object when it executes.
        this.insertIgnoreAdapter = new SourceDailySummaryDao_Impl$1(__db);
        this.insertReplaceAdapter = new SourceDailySummaryDao_Impl$2(__db);
        this.updateAdapter = new SourceDailySummaryDao_Impl$3(__db);
        this.deleteOldStatement = new SourceDailySummaryDao_Impl$4(__db);
    }

    @Override
    public final Object insert(SourceDailySummaryEntity obj, Continuation continuation) {
        SourceDailySummaryEntity sourceDailySummaryEntity = (SourceDailySummaryEntity) obj;
        // Anything but a SourceDailySummaryEntity fails the cast; a colliding row is skipped by
        // the SQL, not reported as an error.
        return CoroutinesRoom.execute(this.database, true, new SourceDailySummaryDao_Impl$5(this, sourceDailySummaryEntity), continuation);
    }

    @Override
    public final Object insertAll(List items, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new SourceDailySummaryDao_Impl$6(this, items), continuation);
    }

    @Override
    public final Object upsert(SourceDailySummaryEntity obj, Continuation continuation) {
        SourceDailySummaryEntity entity = (SourceDailySummaryEntity) obj;
        // Unlike insert, this uses the replace adapter, so a conflicting row is overwritten.
        return CoroutinesRoom.execute(this.database, true, new SourceDailySummaryDao_Impl$7(this, entity), continuation);
    }

    @Override
    public final Object update(SourceDailySummaryEntity obj, Continuation continuation) {
        final SourceDailySummaryEntity sourceDailySummaryEntity = (SourceDailySummaryEntity) obj;
        // Rows are matched by the entity's own date and source, so only steps of an existing row
        // can change.
        return CoroutinesRoom.execute(this.database, true, new SourceDailySummaryDao_Impl$9(this, sourceDailySummaryEntity), continuation);
    }

    @Override
    public final Object updateAll(ArrayList items, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new SourceDailySummaryDao_Impl$10(this, items), continuation);
    }

    @Override
    public final Object deleteOutdatedData(Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new SourceDailySummaryDao_Impl$11(this), continuation);
    }

    @Override
    public final Object getSummary(String source, String date, Continuation continuation) {
        // Parameter 1 is source and 2 is date, following the WHERE order; swapping the bind calls
        // would look up the wrong pair.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("\n        SELECT steps\n        FROM source_daily_summary\n        WHERE source = ? AND date = ?\n    ", 2);
        _statement.bindString(1, source);
        _statement.bindString(2, date);
        // A fresh CancellationSignal is made per call, and the bound query now belongs to the
        // Callable.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new SourceDailySummaryDao_Impl$12(this, _statement), continuation);
    }
}
