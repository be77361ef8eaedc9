/*
 * Callable behind deleteByDateTimesAndSources: it builds a DELETE whose IN lists match the sizes
 * of the two sets, compiles it, binds the sources and then the dates, and runs it in a
 * transaction.
 */
package tech.torravel.fitapps_data_manager.data.local.db.activity;

import androidx.room.RoomDatabase;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;

class ActivityDao_Impl$22 implements Callable {
    public final ActivityDao_Impl dao;
    public final Set<String> sources;
    public final Set<String> dates;

    public ActivityDao_Impl$22(ActivityDao_Impl dao, Set<String> sources, Set<String> dates) {
        this.dao = dao;
        this.sources = sources;
        this.dates = dates;
    }

    @Override
    public final Object call() {
        // The text is built on every call because the placeholder counts follow the set sizes, so
        // it cannot be a shared prebuilt statement.
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("\n");
        _stringBuilder.append("        DELETE \n");
        _stringBuilder.append("        FROM activity");
        _stringBuilder.append("\n");
        _stringBuilder.append("        WHERE source IN (");
        final int _inputSize = sources.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") ");
        _stringBuilder.append("\n");
        // Rows are chosen by the local calendar date of their UTC timestamp, so each entry in
        // dates must be in YYYY-MM-DD form.
        _stringBuilder.append("            AND date(date_time_utc, 'localtime') IN (");
        final int _inputSize_1 = dates.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
        _stringBuilder.append(")");
        _stringBuilder.append("\n");
        _stringBuilder.append("    ");
        final String _sql = _stringBuilder.toString();
        // A new statement is compiled for every call, so no release is needed.
        final SupportSQLiteStatement _stmt = dao.database.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : sources) {
            _stmt.bindString(_argIndex, _item);
            _argIndex++;
        }
        // The dates follow directly after the sources. With two sources and three dates, the
        // sources bind at 1–2 and the dates at 3–5.
        _argIndex = _inputSize + 1;
        for (String _item_1 : dates) {
            _stmt.bindString(_argIndex, _item_1);
            _argIndex++;
        }
        RoomDatabase database = dao.database;
        // The delete is wrapped in a transaction, and it is rolled back if executeUpdateDelete
        // throws, because the success mark is then never set.
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
