/*
 * Concrete Room database that creates and checks the schema of four tables holding activity and
 * per-source step data plus one local-time view, clears all their rows, and hands out lazily
 * created DAO instances. g() builds an open-helper delegate whose methods create the schema, drop
 * it, and compare each live table and the view with its expected definition, reporting the first
 * mismatch. d() deletes every row, then checkpoints the WAL and vacuums. The four DAO getters
 * share this instance as their lock and cache each DAO in a volatile field.
 */
package tech.torravel.fitapps_data_manager.data.local.db;

import tech.torravel.fitapps_data_manager.data.local.db.activity.ActivityDao;
import tech.torravel.fitapps_data_manager.data.local.db.activity.ActivityDao_Impl;

import android.content.Context;

import tech.torravel.fitapps_data_manager.data.local.db.source.daily_summary.SourceDailySummaryDao;
import tech.torravel.fitapps_data_manager.data.local.db.source.daily_summary.SourceDailySummaryDao_Impl;

import helpers.MapHelper;
import helpers.StringHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import tech.torravel.fitapps_data_manager.data.local.db.DatabaseMigration;

import tech.torravel.fitapps_data_manager.data.local.db.source.daily_split.period.SourceDailyPeriodSplitDao;
import tech.torravel.fitapps_data_manager.data.local.db.source.daily_split.period.SourceDailyPeriodSplitDao_Impl;

import sqlhelpers.SqlHelper;

import tech.torravel.fitapps_data_manager.data.local.db.source.daily_split.timestamp.SourceDailyTimestampSplitDao;
import tech.torravel.fitapps_data_manager.data.local.db.source.daily_split.timestamp.SourceDailyTimestampSplitDao_Impl;

import y4.i_2;
import y4.p_2;
import y4.z_2;

public final class DataManagerPersistenceDatabase_Impl extends DataManagerPersistenceDatabase {

    /**
     * Each DAO is created at most once by its getter's double-checked lock; volatile makes a field
     * written inside the lock visible, fully constructed, to the unlocked first check.
     */
    public volatile ActivityDao_Impl activityDao;
    public volatile SourceDailySummaryDao_Impl summaryDao;
    public volatile SourceDailyTimestampSplitDao_Impl timestampSplitDao;
    public volatile SourceDailyPeriodSplitDao_Impl periodSplitDao;

    @Override
    public final void d() {
        a();
        final e5.a_2 _db = d.S();
        try {
            c();
            _db.l("DELETE FROM `activity`");
            _db.l("DELETE FROM `source_daily_summary`");
            _db.l("DELETE FROM `source_daily_timestamp_split`");
            _db.l("DELETE FROM `source_daily_period_split`");
            p();
        } finally {
            l();
            // Full WAL checkpoint; the returned cursor is closed at once because only the side
            // effect is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so it is skipped whenever _db still
            // reports one open.
            if (!_db.inTransaction()) {
                _db.l("VACUUM");
            }
        }
    }

    @Override
    public final p_2 f() {
        final HashMap<String, Set<String>> _shadowTablesMap = new HashMap<String, Set<String>>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(1);
        final HashSet<String> _tables = new HashSet<String>(1);
        _tables.add("activity");
        _viewTables.put("activity_localtime", _tables);
        return new p_2(this, _shadowTablesMap, _viewTables, "activity", "source_daily_summary", "source_daily_timestamp_split", "source_daily_period_split");
    }

    @Override
    public final e5.b_2 g(final i_2 configuration) {
        // The delegate's methods create, drop and validate the schema; the first string passed
        // after it is the same identity hash that a() writes into room_master_table.
        final z_2 sqLiteOpenHelperDelegate = new z_2(configuration, new z_2.a_2(3) {
            @Override
            public final void a(final f5.a_2 _db) {
                SqlHelper.execAll(_db, "CREATE TABLE IF NOT EXISTS `activity` (`date_time_utc` TEXT NOT NULL, `source` TEXT NOT NULL, `steps` REAL NOT NULL, `calories` REAL NOT NULL, `distance` REAL NOT NULL, PRIMARY KEY(`date_time_utc`, `source`))", "CREATE TABLE IF NOT EXISTS `source_daily_summary` (`date` TEXT NOT NULL, `source` TEXT NOT NULL, `steps` INTEGER NOT NULL, PRIMARY KEY(`date`, `source`))", "CREATE TABLE IF NOT EXISTS `source_daily_timestamp_split` (`source` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `steps` INTEGER NOT NULL, PRIMARY KEY(`source`, `timestamp`))", "CREATE TABLE IF NOT EXISTS `source_daily_period_split` (`source` TEXT NOT NULL, `date_time` TEXT NOT NULL, `steps` INTEGER NOT NULL, PRIMARY KEY(`source`, `date_time`))");
                // The view adds date_time, SQLite's datetime of date_time_utc shifted to local
                // time, beside every activity column; unlike the tables it has no IF NOT EXISTS,
                // so running it against an existing view raises an SQL error.
                _db.l("CREATE VIEW `activity_localtime` AS SELECT \n            *,\n            datetime(date_time_utc, 'localtime') as date_time\n        FROM activity");
                _db.l("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.l("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '882f770ff4fd17448103ec5250d511da')");
            }

            @Override
            public final void b(final f5.a_2 _db) {
                // Drops the tables, then the view; IF EXISTS lets each statement succeed when its
                // object is already gone.
                SqlHelper.execAll(_db, "DROP TABLE IF EXISTS `activity`", "DROP TABLE IF EXISTS `source_daily_summary`", "DROP TABLE IF EXISTS `source_daily_timestamp_split`", "DROP TABLE IF EXISTS `source_daily_period_split`");
                _db.l("DROP VIEW IF EXISTS `activity_localtime`");
                if (DataManagerPersistenceDatabase_Impl.this.g != null) {
                    for (int _i = 0, _size = DataManagerPersistenceDatabase_Impl.this.g.size(); _i < _size; _i++) {
                        // Callbacks are only null-checked here.
                        DataManagerPersistenceDatabase_Impl.this.g.get(_i).getClass();
                    }
                }
            }

            @Override
            public final void c() {
                // Same pass over g as in b(), with no other work.
                if (DataManagerPersistenceDatabase_Impl.this.g != null) {
                    for (int _i = 0, _size = DataManagerPersistenceDatabase_Impl.this.g.size(); _i < _size; _i++) {
                        DataManagerPersistenceDatabase_Impl.this.g.get(_i).getClass();
                    }
                }
            }

            @Override
            public final void d(final f5.a_2 _db) {
                DataManagerPersistenceDatabase_Impl.this.a = _db;
                DataManagerPersistenceDatabase_Impl.this.m(_db);
                if (DataManagerPersistenceDatabase_Impl.this.g != null) {
                    for (int _i = 0, _size = DataManagerPersistenceDatabase_Impl.this.g.size(); _i < _size; _i++) {
                        DataManagerPersistenceDatabase_Impl.this.g.get(_i).a(_db);
                    }
                }
            }

            @Override
            public final void e() {
            }

            @Override
            public final void f(final f5.a_2 _db) {
                b5.d_2.a(_db);
            }

            @Override
            public final z_2.b_2 g(final f5.a_2 _db) {
                // The first int is the column's place in the PRIMARY KEY clause created in a(), so
                // date_time_utc is 1, source is 2 and non-key columns are 0; each type matches the
                // CREATE TABLE.
                final HashMap<String, b5.f_2.a_2> _columnsActivity = new HashMap<String, b5.f_2.a_2>(5);
                _columnsActivity.put("date_time_utc", new b5.f_2.a_2(1, 1, "date_time_utc", "TEXT", null, true));
                _columnsActivity.put("source", new b5.f_2.a_2(2, 1, "source", "TEXT", null, true));
                _columnsActivity.put("steps", new b5.f_2.a_2(0, 1, "steps", "REAL", null, true));
                _columnsActivity.put("calories", new b5.f_2.a_2(0, 1, "calories", "REAL", null, true));
                // MapHelper.putAndCreateSet adds the fifth column, distance, and its returned set
                // is passed to b5.f_2 alongside the column map.
                final HashSet _foreignKeysActivity = MapHelper.putAndCreateSet(_columnsActivity, "distance", new b5.f_2.a_2(0, 1, "distance", "REAL", null, true), 0);
                final HashSet _indicesActivity = new HashSet<>(0);
                final b5.f_2 _infoActivity = new b5.f_2("activity", _columnsActivity, _foreignKeysActivity, _indicesActivity);
                // Reads the live definition of activity from _db for comparison.
                final b5.f_2 _existingActivity = b5.f_2.a(_db, "activity");
                // The first mismatching table or view ends the check with false and an
                // Expected/Found message, so later objects are not examined.
                if (!_infoActivity.equals(_existingActivity)) {
                    return new z_2.b_2(StringHelper.concat("activity(tech.torravel.fitapps_data_manager.data.local.db.activity.ActivityEntity).\n Expected:\n", _infoActivity, "\n Found:\n", _existingActivity), false);
                }
                final HashMap<String, b5.f_2.a_2> _columnsSourceDailySummary = new HashMap<String, b5.f_2.a_2>(3);
                _columnsSourceDailySummary.put("date", new b5.f_2.a_2(1, 1, "date", "TEXT", null, true));
                _columnsSourceDailySummary.put("source", new b5.f_2.a_2(2, 1, "source", "TEXT", null, true));
                final HashSet _foreignKeysSourceDailySummary = MapHelper.putAndCreateSet(_columnsSourceDailySummary, "steps", new b5.f_2.a_2(0, 1, "steps", "INTEGER", null, true), 0);
                final HashSet _indicesSourceDailySummary = new HashSet<>(0);
                final b5.f_2 _infoSourceDailySummary = new b5.f_2("source_daily_summary", _columnsSourceDailySummary, _foreignKeysSourceDailySummary, _indicesSourceDailySummary);
                final b5.f_2 _existingSourceDailySummary = b5.f_2.a(_db, "source_daily_summary");
                if (!_infoSourceDailySummary.equals(_existingSourceDailySummary)) {
                    return new z_2.b_2(StringHelper.concat("source_daily_summary(tech.torravel.fitapps_data_manager.data.local.db.source.daily_summary.SourceDailySummaryEntity).\n Expected:\n", _infoSourceDailySummary, "\n Found:\n", _existingSourceDailySummary), false);
                }
                final HashMap<String, b5.f_2.a_2> _columnsSourceDailyTimestampSplit = new HashMap<String, b5.f_2.a_2>(3);
                // Key order here is source then timestamp, matching PRIMARY KEY(source,
                // timestamp), unlike activity, whose key begins with the time column.
                _columnsSourceDailyTimestampSplit.put("source", new b5.f_2.a_2(1, 1, "source", "TEXT", null, true));
                _columnsSourceDailyTimestampSplit.put("timestamp", new b5.f_2.a_2(2, 1, "timestamp", "INTEGER", null, true));
                final HashSet _foreignKeysSourceDailyTimestampSplit = MapHelper.putAndCreateSet(_columnsSourceDailyTimestampSplit, "steps", new b5.f_2.a_2(0, 1, "steps", "INTEGER", null, true), 0);
                final HashSet _indicesSourceDailyTimestampSplit = new HashSet<>(0);
                final b5.f_2 _infoSourceDailyTimestampSplit = new b5.f_2("source_daily_timestamp_split", _columnsSourceDailyTimestampSplit, _foreignKeysSourceDailyTimestampSplit, _indicesSourceDailyTimestampSplit);
                final b5.f_2 _existingSourceDailyTimestampSplit = b5.f_2.a(_db, "source_daily_timestamp_split");
                if (!_infoSourceDailyTimestampSplit.equals(_existingSourceDailyTimestampSplit)) {
                    return new z_2.b_2(StringHelper.concat("source_daily_timestamp_split(tech.torravel.fitapps_data_manager.data.local.db.source.daily_split.timestamp.SourceDailyTimestampSplitEntity).\n Expected:\n", _infoSourceDailyTimestampSplit, "\n Found:\n", _existingSourceDailyTimestampSplit), false);
                }
                final HashMap<String, b5.f_2.a_2> _columnsSourceDailyPeriodSplit = new HashMap<String, b5.f_2.a_2>(3);
                _columnsSourceDailyPeriodSplit.put("source", new b5.f_2.a_2(1, 1, "source", "TEXT", null, true));
                _columnsSourceDailyPeriodSplit.put("date_time", new b5.f_2.a_2(2, 1, "date_time", "TEXT", null, true));
                final HashSet _foreignKeysSourceDailyPeriodSplit = MapHelper.putAndCreateSet(_columnsSourceDailyPeriodSplit, "steps", new b5.f_2.a_2(0, 1, "steps", "INTEGER", null, true), 0);
                final HashSet _indicesSourceDailyPeriodSplit = new HashSet<>(0);
                final b5.f_2 _infoSourceDailyPeriodSplit = new b5.f_2("source_daily_period_split", _columnsSourceDailyPeriodSplit, _foreignKeysSourceDailyPeriodSplit, _indicesSourceDailyPeriodSplit);
                final b5.f_2 _existingSourceDailyPeriodSplit = b5.f_2.a(_db, "source_daily_period_split");
                if (!_infoSourceDailyPeriodSplit.equals(_existingSourceDailyPeriodSplit)) {
                    return new z_2.b_2(StringHelper.concat("source_daily_period_split(tech.torravel.fitapps_data_manager.data.local.db.source.daily_split.period.SourceDailyPeriodSplitEntity).\n Expected:\n", _infoSourceDailyPeriodSplit, "\n Found:\n", _existingSourceDailyPeriodSplit), false);
                }
                // The expected view text repeats, character for character including newlines and
                // indentation, the CREATE VIEW statement run in a().
                final b5.g_2 _infoActivityLocaltime = new b5.g_2("activity_localtime", "CREATE VIEW `activity_localtime` AS SELECT \n            *,\n            datetime(date_time_utc, 'localtime') as date_time\n        FROM activity");
                final b5.g_2 _existingActivityLocaltime = b5.g_2.a(_db, "activity_localtime");
                if (!_infoActivityLocaltime.equals(_existingActivityLocaltime)) {
                    return new z_2.b_2("activity_localtime(tech.torravel.fitapps_data_manager.data.local.db.activity.ActivityLocaltimeDatabaseView).\n Expected:\n" + _infoActivityLocaltime + "\n Found:\n" + _existingActivityLocaltime, false);
                }
                // Reached only when all four tables and the view match.
                return new z_2.b_2(null, true);
            }
        }, "882f770ff4fd17448103ec5250d511da", "4538c6fc0e1e0ac8da5cabf9e0d1e217");
        // The context comes from configuration.b and is checked before any helper is built; a null
        // one throws IllegalArgumentException.
        final Context _context = configuration.b;
        final String _name = configuration.c;
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final e5.b_2.b_3 _sqliteConfig = new e5.b_2.b_3(_context, _name, sqLiteOpenHelperDelegate, false);
        // The helper is produced by configuration.a.a from the config that wraps the delegate
        // above.
        final e5.b_2 _helper = configuration.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public final List h() {
        return Arrays.asList(new z4.b_2[]{new DatabaseMigration(0)});
    }

    @Override
    public final Set<Class<? extends z4.a_2>> i() {
        return new HashSet<Class<? extends z4.a_2>>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> j() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Each static read makes sure the DAO implementation class is initialized.
        int _activityInit = ActivityDao_Impl.initTrigger;
        _typeConvertersMap.put(ActivityDao.class, Collections.emptyList());
        int _summaryInit = SourceDailySummaryDao_Impl.initTrigger;
        _typeConvertersMap.put(SourceDailySummaryDao.class, Collections.emptyList());
        int _timestampSplitInit = SourceDailyTimestampSplitDao_Impl.initTrigger;
        _typeConvertersMap.put(SourceDailyTimestampSplitDao.class, Collections.emptyList());
        int _periodSplitInit = SourceDailyPeriodSplitDao_Impl.initTrigger;
        _typeConvertersMap.put(SourceDailyPeriodSplitDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final ActivityDao getActivityDao() {
        if (activityDao != null) {
            return activityDao;
        } else {
            synchronized(this) {
                if(activityDao == null) {
                    activityDao = new ActivityDao_Impl(this);
                }
                return activityDao;
            }
        }
    }

    @Override
    public final SourceDailySummaryDao getSummaryDao() {
        if (summaryDao != null) {
            return summaryDao;
        } else {
            synchronized(this) {
                if(summaryDao == null) {
                    summaryDao = new SourceDailySummaryDao_Impl(this);
                }
                return summaryDao;
            }
        }
    }

    @Override
    public final SourceDailyTimestampSplitDao getTimestampSplitDao() {
        if (timestampSplitDao != null) {
            return timestampSplitDao;
        } else {
            synchronized(this) {
                if(timestampSplitDao == null) {
                    timestampSplitDao = new SourceDailyTimestampSplitDao_Impl(this);
                }
                return timestampSplitDao;
            }
        }
    }

    @Override
    public final SourceDailyPeriodSplitDao getPeriodSplitDao() {
        if (periodSplitDao != null) {
            return periodSplitDao;
        } else {
            synchronized(this) {
                if(periodSplitDao == null) {
                    periodSplitDao = new SourceDailyPeriodSplitDao_Impl(this);
                }
                return periodSplitDao;
            }
        }
    }
}
