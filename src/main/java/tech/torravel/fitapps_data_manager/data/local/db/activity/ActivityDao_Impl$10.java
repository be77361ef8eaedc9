/*
 * Callable behind update: it passes one entity to updateAdapter inside a transaction and yields
 * Unit.
 */
package tech.torravel.fitapps_data_manager.data.local.db.activity;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;

class ActivityDao_Impl$10 implements Callable {
    public final ActivityDao_Impl dao;
    public final ActivityEntity entity;

    public ActivityDao_Impl$10(ActivityDao_Impl dao, ActivityEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
            dao.updateAdapter.handle(entity);
            // Reached only if handle returns normally. If it throws, the finally calls
            // endTransaction without the success mark, and the update is rolled back.
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
