/*
 * Callable behind updateAll: it passes the whole list to updateAdapter within one transaction and
 * yields Unit, so the rows change together or not at all.
 */
package tech.torravel.fitapps_data_manager.data.local.db.activity;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

class ActivityDao_Impl$11 implements Callable {
    public final ActivityDao_Impl dao;
    public final List<ActivityEntity> list;

    /**
     * Takes an ArrayList but stores it under the List type, since the field only needs to be read.
     */
    public ActivityDao_Impl$11(ActivityDao_Impl dao, ArrayList<ActivityEntity> list) {
        this.dao = dao;
        this.list = list;
    }

    @Override
    public final Object call() {
        RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
            dao.updateAdapter.handleMultiple(list);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Always runs. Without the success mark set above, every change in the batch is rolled
            // back.
            database.endTransaction();
        }
    }
}
