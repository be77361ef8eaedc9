/*
 * Callable behind update: it applies the update adapter to one entity inside a transaction and
 * returns Unit, dropping the count that handle yields.
 */
package tech.torravel.walkfit.data.history.activities.db.split;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;

class HistorySplitDao_Impl$9 implements Callable<Unit> {
    public final HistorySplitDao_Impl dao;
    public final HistorySplitEntity model;

    public HistorySplitDao_Impl$9(final HistorySplitDao_Impl dao, final HistorySplitEntity model) {
        this.dao = dao;
        this.model = model;
    }

    @Override
    public Unit call() {
        final RoomDatabase __db = dao.__db;
        __db.beginTransaction();
        try {
            // Rows are matched by activity_id, distance and units, so changing distance on the
            // entity targets a different row instead of moving this one.
            dao.__updateAdapterOfHistorySplitEntity.handle(model);
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            __db.endTransaction();
        }
    }
}
