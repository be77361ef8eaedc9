/*
 * Callable behind updateAll: it applies the update adapter to every model in one transaction, so
 * the batch commits together or not at all.
 */
package tech.torravel.walkfit.data.history.activities.db.split;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

class HistorySplitDao_Impl$10 implements Callable<Unit> {
    public final HistorySplitDao_Impl dao;
    public final List list;

    public HistorySplitDao_Impl$10(final HistorySplitDao_Impl dao, final ArrayList models) {
        this.dao = dao;
        this.list = models;
    }

    @Override
    public Unit call() {
        final RoomDatabase __db = dao.__db;
        __db.beginTransaction();
        try {
            // If this throws, setTransactionSuccessful is skipped and endTransaction rolls back
            // every update already made in the batch.
            dao.__updateAdapterOfHistorySplitEntity.handleMultiple(list);
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            __db.endTransaction();
        }
    }
}
