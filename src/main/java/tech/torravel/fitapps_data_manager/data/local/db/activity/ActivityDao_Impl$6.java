/*
 * Callable behind insertAndReturnId: it hands one entity to insertAdapter inside a transaction and
 * returns the Long that call yields.
 */
package tech.torravel.fitapps_data_manager.data.local.db.activity;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

class ActivityDao_Impl$6 implements Callable {
    public final ActivityDao_Impl dao;
    public final ActivityEntity entity;

    public ActivityDao_Impl$6(ActivityDao_Impl dao, ActivityEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
            final Long _result;
            _result = dao.insertAdapter.insertAndReturnId(entity);
            // Marked successful only after the result is obtained. A throw skips this line, so
            // endTransaction rolls the insert back.
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }
}
