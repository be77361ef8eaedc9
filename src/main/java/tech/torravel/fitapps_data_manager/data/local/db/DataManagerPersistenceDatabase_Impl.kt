/*
 * Builds and checks the SQLite schema for four step and activity tables plus one view that shows
 * activity times in local time, and gives out one DAO per table. createOpenHelper wraps a
 * RoomOpenHelper delegate at schema version 3, whose callbacks create, drop, open and validate the
 * database. createInvalidationTracker registers the same four tables and the view's dependency on
 * activity, so that observers of the view are told when activity changes. clearAllTables empties
 * every table in one transaction and then compacts the file. Table names, column types, key
 * positions and the view SQL are repeated in the create, drop, validate, tracker and clear steps,
 * and all of those copies must change together.
 */
package tech.torravel.fitapps_data_manager.data.local.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.room.util.ViewInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import tech.torravel.fitapps_data_manager.data.local.db.activity.ActivityDao
import tech.torravel.fitapps_data_manager.data.local.db.activity.ActivityDao_Impl
import tech.torravel.fitapps_data_manager.data.local.db.source.daily_split.period.SourceDailyPeriodSplitDao
import tech.torravel.fitapps_data_manager.data.local.db.source.daily_split.period.SourceDailyPeriodSplitDao_Impl
import tech.torravel.fitapps_data_manager.data.local.db.source.daily_split.timestamp.SourceDailyTimestampSplitDao
import tech.torravel.fitapps_data_manager.data.local.db.source.daily_split.timestamp.SourceDailyTimestampSplitDao_Impl
import tech.torravel.fitapps_data_manager.data.local.db.source.daily_summary.SourceDailySummaryDao
import tech.torravel.fitapps_data_manager.data.local.db.source.daily_summary.SourceDailySummaryDao_Impl

/**
 * Each DAO getter returns the same instance for the life of this database object, because each
 * field is a Lazy that builds its DAO on first access and passes this database into it.
 */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "ktlint")
internal class DataManagerPersistenceDatabase_Impl : DataManagerPersistenceDatabase() {
  /**
   * Kotlin's default lazy is synchronized, so two threads asking for the DAO at the same time
   * still get a single instance.
   */
  private val _activityDao: Lazy<ActivityDao> = lazy {
    ActivityDao_Impl(this)
  }

  private val _sourceDailySummaryDao: Lazy<SourceDailySummaryDao> = lazy {
    SourceDailySummaryDao_Impl(this)
  }

  private val _sourceDailyTimestampSplitDao: Lazy<SourceDailyTimestampSplitDao> = lazy {
    SourceDailyTimestampSplitDao_Impl(this)
  }

  private val _sourceDailyPeriodSplitDao: Lazy<SourceDailyPeriodSplitDao> = lazy {
    SourceDailyPeriodSplitDao_Impl(this)
  }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(3) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // The composite primary key lets one date_time_utc appear once per source; a second row
        // with the same pair conflicts instead of being added.
        db.execSQL("CREATE TABLE IF NOT EXISTS `activity` (`date_time_utc` TEXT NOT NULL, `source` TEXT NOT NULL, `steps` REAL NOT NULL, `calories` REAL NOT NULL, `distance` REAL NOT NULL, PRIMARY KEY(`date_time_utc`, `source`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `source_daily_summary` (`date` TEXT NOT NULL, `source` TEXT NOT NULL, `steps` INTEGER NOT NULL, PRIMARY KEY(`date`, `source`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `source_daily_timestamp_split` (`source` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `steps` INTEGER NOT NULL, PRIMARY KEY(`source`, `timestamp`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `source_daily_period_split` (`source` TEXT NOT NULL, `date_time` TEXT NOT NULL, `steps` INTEGER NOT NULL, PRIMARY KEY(`source`, `date_time`))")
        db.execSQL("CREATE VIEW `activity_localtime` AS SELECT \n            *,\n            datetime(date_time_utc, 'localtime') as date_time\n        FROM activity")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single row in room_master_table, so recreating the schema
        // overwrites the stored hash instead of failing.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '882f770ff4fd17448103ec5250d511da')")
      }

      // Used when the database is rebuilt instead of migrated; after the drops, every registered
      // callback is told about the destructive migration.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `activity`")
        db.execSQL("DROP TABLE IF EXISTS `source_daily_summary`")
        db.execSQL("DROP TABLE IF EXISTS `source_daily_timestamp_split`")
        db.execSQL("DROP TABLE IF EXISTS `source_daily_period_split`")
        db.execSQL("DROP VIEW IF EXISTS `activity_localtime`")
        // Reading mCallbacks once into a local means the null check and the loop both use the same
        // list.
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_i in _callbacks) {
            _i.onDestructiveMigration(db)
          }
        }
      }

      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_i in _callbacks) {
            _i.onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // mDatabase is set before the invalidation tracker and the callbacks run, so they see the
        // open database.
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_i in _callbacks) {
            _i.onOpen(db)
          }
        }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
        // Runs after migrations have been applied and removes FTS sync triggers through DBUtil.
        dropFtsSyncTriggers(db)
      }

      // Checks the open file against the expected schema in a fixed order: activity, the three
      // source tables, then the view. The first mismatch returns an invalid result whose message
      // shows the expected and the found schema, and the later checks are skipped. A valid result
      // is returned only if all five match.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsActivity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
        // The Column arguments are name, type, not-null flag, primary-key position, default and
        // origin. Position 1 for date_time_utc and 2 for source matches PRIMARY KEY(date_time_utc,
        // source), and 0 means the column is not part of the key.
        _columnsActivity.put("date_time_utc", TableInfo.Column("date_time_utc", "TEXT", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActivity.put("source", TableInfo.Column("source", "TEXT", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsActivity.put("steps", TableInfo.Column("steps", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsActivity.put("calories", TableInfo.Column("calories", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsActivity.put("distance", TableInfo.Column("distance", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // The empty sets mean the file must have no foreign keys or indices on activity; adding an
        // index to the table without adding it here makes validation fail.
        val _foreignKeysActivity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesActivity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoActivity: TableInfo = TableInfo("activity", _columnsActivity,
            _foreignKeysActivity, _indicesActivity)
        // TableInfo.read loads the real table description from the database, so the comparison is
        // against what is on disk and not against the create statement.
        val _existingActivity: TableInfo = TableInfo.read(db, "activity")
        if (!_infoActivity.equals(_existingActivity)) {
          return RoomOpenHelper.ValidationResult(false,
              """
              |activity(tech.torravel.fitapps_data_manager.data.local.db.activity.ActivityEntity).
              | Expected:
              |""".trimMargin() + _infoActivity + """
              |
              | Found:
              |""".trimMargin() + _existingActivity)
        }
        val _columnsSourceDailySummary: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(3)
        _columnsSourceDailySummary.put("date", TableInfo.Column("date", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSourceDailySummary.put("source", TableInfo.Column("source", "TEXT", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        // steps is INTEGER here but REAL in activity; a change to either type has to be made both
        // here and in createAllTables.
        _columnsSourceDailySummary.put("steps", TableInfo.Column("steps", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSourceDailySummary: HashSet<TableInfo.ForeignKey> =
            HashSet<TableInfo.ForeignKey>(0)
        val _indicesSourceDailySummary: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoSourceDailySummary: TableInfo = TableInfo("source_daily_summary",
            _columnsSourceDailySummary, _foreignKeysSourceDailySummary, _indicesSourceDailySummary)
        val _existingSourceDailySummary: TableInfo = TableInfo.read(db, "source_daily_summary")
        if (!_infoSourceDailySummary.equals(_existingSourceDailySummary)) {
          return RoomOpenHelper.ValidationResult(false,
              """
              |source_daily_summary(tech.torravel.fitapps_data_manager.data.local.db.source.daily_summary.SourceDailySummaryEntity).
              | Expected:
              |""".trimMargin() + _infoSourceDailySummary + """
              |
              | Found:
              |""".trimMargin() + _existingSourceDailySummary)
        }
        val _columnsSourceDailyTimestampSplit: HashMap<String, TableInfo.Column> =
            HashMap<String, TableInfo.Column>(3)
        _columnsSourceDailyTimestampSplit.put("source", TableInfo.Column("source", "TEXT", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        // Here source is key position 1 and timestamp position 2, the reverse of activity's
        // layout, matching PRIMARY KEY(source, timestamp).
        _columnsSourceDailyTimestampSplit.put("timestamp", TableInfo.Column("timestamp",
            "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSourceDailyTimestampSplit.put("steps", TableInfo.Column("steps", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSourceDailyTimestampSplit: HashSet<TableInfo.ForeignKey> =
            HashSet<TableInfo.ForeignKey>(0)
        val _indicesSourceDailyTimestampSplit: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoSourceDailyTimestampSplit: TableInfo = TableInfo("source_daily_timestamp_split",
            _columnsSourceDailyTimestampSplit, _foreignKeysSourceDailyTimestampSplit,
            _indicesSourceDailyTimestampSplit)
        val _existingSourceDailyTimestampSplit: TableInfo = TableInfo.read(db,
            "source_daily_timestamp_split")
        if (!_infoSourceDailyTimestampSplit.equals(_existingSourceDailyTimestampSplit)) {
          return RoomOpenHelper.ValidationResult(false,
              """
              |source_daily_timestamp_split(tech.torravel.fitapps_data_manager.data.local.db.source.daily_split.timestamp.SourceDailyTimestampSplitEntity).
              | Expected:
              |""".trimMargin() + _infoSourceDailyTimestampSplit + """
              |
              | Found:
              |""".trimMargin() + _existingSourceDailyTimestampSplit)
        }
        val _columnsSourceDailyPeriodSplit: HashMap<String, TableInfo.Column> =
            HashMap<String, TableInfo.Column>(3)
        _columnsSourceDailyPeriodSplit.put("source", TableInfo.Column("source", "TEXT", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSourceDailyPeriodSplit.put("date_time", TableInfo.Column("date_time", "TEXT", true,
            2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSourceDailyPeriodSplit.put("steps", TableInfo.Column("steps", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSourceDailyPeriodSplit: HashSet<TableInfo.ForeignKey> =
            HashSet<TableInfo.ForeignKey>(0)
        val _indicesSourceDailyPeriodSplit: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoSourceDailyPeriodSplit: TableInfo = TableInfo("source_daily_period_split",
            _columnsSourceDailyPeriodSplit, _foreignKeysSourceDailyPeriodSplit,
            _indicesSourceDailyPeriodSplit)
        val _existingSourceDailyPeriodSplit: TableInfo = TableInfo.read(db,
            "source_daily_period_split")
        if (!_infoSourceDailyPeriodSplit.equals(_existingSourceDailyPeriodSplit)) {
          return RoomOpenHelper.ValidationResult(false,
              """
              |source_daily_period_split(tech.torravel.fitapps_data_manager.data.local.db.source.daily_split.period.SourceDailyPeriodSplitEntity).
              | Expected:
              |""".trimMargin() + _infoSourceDailyPeriodSplit + """
              |
              | Found:
              |""".trimMargin() + _existingSourceDailyPeriodSplit)
        }
        val _infoActivityLocaltime: ViewInfo = ViewInfo("activity_localtime",
            "CREATE VIEW `activity_localtime` AS SELECT \n            *,\n            datetime(date_time_utc, 'localtime') as date_time\n        FROM activity")
        val _existingActivityLocaltime: ViewInfo = ViewInfo.read(db, "activity_localtime")
        if (!_infoActivityLocaltime.equals(_existingActivityLocaltime)) {
          return RoomOpenHelper.ValidationResult(false,
              """
              |activity_localtime(tech.torravel.fitapps_data_manager.data.local.db.activity.ActivityLocaltimeDatabaseView).
              | Expected:
              |""".trimMargin() + _infoActivityLocaltime + """
              |
              | Found:
              |""".trimMargin() + _existingActivityLocaltime)
        }
        // Reached only when all four tables and the view matched.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "882f770ff4fd17448103ec5250d511da", "4538c6fc0e1e0ac8da5cabf9e0d1e217")
    // The helper opens the file named in config and uses the factory from config, with the
    // callback above attached.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
        .callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * No shadow tables are registered. The view map records that activity_localtime reads from
   * activity, so a write to activity also invalidates queries on the view. The trailing names are
   * the four tables being observed.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(1)
    val _tmp: MutableSet<String> = HashSet<String>(1)
    _tmp.add("activity")
    _viewTables.put("activity_localtime", _tmp)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "activity",
        "source_daily_summary", "source_daily_timestamp_split", "source_daily_period_split")
  }

  /**
   * Must not run on the main thread. The four DELETEs share one transaction, so either every table
   * is emptied or, if a statement throws, endTransaction rolls them all back. The view is not
   * touched because it holds no rows of its own.
   */
  public override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `activity`")
      _db.execSQL("DELETE FROM `source_daily_summary`")
      _db.execSQL("DELETE FROM `source_daily_timestamp_split`")
      _db.execSQL("DELETE FROM `source_daily_period_split`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // A full WAL checkpoint writes pending pages back to the main file, and its cursor is closed
      // at once. VACUUM then shrinks the file, but only when no outer transaction is still open,
      // since VACUUM cannot run inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Returns a new list holding a single automatic migration from version 1 to 2. It needs no spec,
   * which matches the empty set returned by getRequiredAutoMigrationSpecs.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    _autoMigrations.add(DataManagerPersistenceDatabase_AutoMigration_1_2_Impl(1, 2))
    return _autoMigrations
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out
        AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * Maps each DAO interface to an empty list, meaning none of them needs a type converter.
   */
  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _daoDependencies: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>,
        List<Class<*>>>()
    _daoDependencies.put(ActivityDao::class.java, emptyList<Class<*>>())
    _daoDependencies.put(SourceDailySummaryDao::class.java, emptyList<Class<*>>())
    _daoDependencies.put(SourceDailyTimestampSplitDao::class.java, emptyList<Class<*>>())
    _daoDependencies.put(SourceDailyPeriodSplitDao::class.java, emptyList<Class<*>>())
    return _daoDependencies
  }

  /**
   * The first call builds the DAO, and later calls return that same object.
   */
  public override fun activityDao(): ActivityDao = _activityDao.value

  public override fun sourceDailySummaryDao(): SourceDailySummaryDao = _sourceDailySummaryDao.value

  public override fun sourceDailyTimestampSplitDao(): SourceDailyTimestampSplitDao =
      _sourceDailyTimestampSplitDao.value

  public override fun sourceDailyPeriodSplitDao(): SourceDailyPeriodSplitDao =
      _sourceDailyPeriodSplitDao.value
}
