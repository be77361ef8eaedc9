/*
 * Callable behind the one-shot getSplits: it runs the stored query once against the dao's database
 * and turns each cursor row into a HistorySplitEntity, in the distance order the SQL sets.
 */
package tech.torravel.walkfit.data.history.activities.db.split;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class HistorySplitDao_Impl$13 implements Callable<List<HistorySplitEntity>> {
    public final HistorySplitDao_Impl dao;
    public final RoomSQLiteQuery query;

    public HistorySplitDao_Impl$13(final HistorySplitDao_Impl dao, final RoomSQLiteQuery _statement) {
        this.dao = dao;
        this.query = _statement;
    }

    @Override
    public List<HistorySplitEntity> call() {
        final RoomDatabase __db = dao.__db;
        final Cursor _cursor = DBUtil.query(__db, query, false);
        try {
            // Indices are looked up by column name once, so the row loop below reads only by
            // position.
            final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_id");
            final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
            final int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "units");
            final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
            final int _cursorIndexOfSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "steps");
            final int _cursorIndexOfTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            // Sized from the cursor count; when nothing matches, the result is an empty list
            // rather than null.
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
                // Constructor order is id, distance, units, calories, steps, time; a row ("a",
                // 2.0, "mi", 80.0, 2100, 540000) maps straight across.
                _item = new HistorySplitEntity(_tmpActivityId,_tmpDistance,_tmpUnits,_tmpCalories,_tmpSteps,_tmpTimeMillis);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // Released with the cursor in finally, after the single run, so the query is freed
            // even if reading a row throws; calling this callable again would run an already
            // released query.
            query.release();
        }
    }
}
