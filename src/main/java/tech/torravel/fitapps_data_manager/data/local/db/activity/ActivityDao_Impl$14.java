/*
 * Callable behind getActivitiesInRange: it reads the single MAX cell and returns it as a String,
 * or null.
 */
package tech.torravel.fitapps_data_manager.data.local.db.activity;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

class ActivityDao_Impl$14 implements Callable {
    public final ActivityDao_Impl dao;
    public final RoomSQLiteQuery statement;

    public ActivityDao_Impl$14(ActivityDao_Impl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        final Cursor _cursor = DBUtil.query(dao.database, statement, false);
        try {
            final String _result;
            // An aggregate query without GROUP BY yields one row. Its cell is NULL when the source
            // has no row at or before the bound, and that case also maps to null.
            if(_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getString(0);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // The query is used once, so it is released right after the read.
            statement.release();
        }
    }
}
