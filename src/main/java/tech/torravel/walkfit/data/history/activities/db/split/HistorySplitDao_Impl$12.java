/*
 * Callable that backs getSplitsFlow: each call runs the stored query, reads every cursor row into
 * a new HistorySplitEntity and returns the list, closing the cursor every time.
 */
package tech.torravel.walkfit.data.history.activities.db.split;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class HistorySplitDao_Impl$12 implements Callable<List<HistorySplitEntity>> {
    public final HistorySplitDao_Impl dao;
    public final RoomSQLiteQuery query;

    public HistorySplitDao_Impl$12(final HistorySplitDao_Impl dao, final RoomSQLiteQuery _statement) {
        this.dao = dao;
        this.query = _statement;
    }

    @Override
    public List<HistorySplitEntity> call() {
        final Cursor _cursor = DBUtil.query(dao.__db, query, false);
        try {
            // Column indices are resolved from the column names once, before the loop; the time
            // column supplies timeMillis.
            final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_id");
            final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
            final int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "units");
            final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
            final int _cursorIndexOfSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "steps");
            final int _cursorIndexOfTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            // Presized to the row count; with no matching rows the loop never runs and an empty
            // list is returned, never null.
            final List<HistorySplitEntity> _result = new ArrayList<HistorySplitEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final HistorySplitEntity _item;
                final String _tmpActivityId;
                _tmpActivityId = _cursor.getString(_cursorIndexOfActivityId);
                final double _tmpDistance;
                _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
                final String _tmpUnits;
                _tmpUnits = _cursor.getString(_cursorIndexOfUnits);
                final double _tmpCalories;
                _tmpCalories = _cursor.getDouble(_cursorIndexOfCalories);
                final int _tmpSteps;
                _tmpSteps = _cursor.getInt(_cursorIndexOfSteps);
                final long _tmpTimeMillis;
                _tmpTimeMillis = _cursor.getLong(_cursorIndexOfTimeMillis);
                // A row ("a", 1.0, "km", 52.5, 1300, 360000) becomes an entity with those six
                // values in this same order.
                _item = new HistorySplitEntity(_tmpActivityId,_tmpDistance,_tmpUnits,_tmpCalories,_tmpSteps,_tmpTimeMillis);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    public final void finalize() {
        query.release();
    }
}
