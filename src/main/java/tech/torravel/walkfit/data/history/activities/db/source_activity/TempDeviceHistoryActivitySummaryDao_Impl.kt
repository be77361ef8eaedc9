/*
 * Implements the DAO for temp_device_history_activity_summary rows. Each suspend write wraps this
 * object and its arguments in a Callable, which uses the adapter or shared statement fields below
 * inside a transaction, and hands it with the database to CoroutinesRoom.b. The lookup binds one
 * id into a RoomSQLiteQuery and runs its Callable through CoroutinesRoom.execute. The adapters and
 * callables read the converters and the database back from this object.
 */
package tech.torravel.walkfit.data.history.activities.db.source_activity

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import tech.torravel.walkfit.data.main.db.PersistenceDatabase
import tech.torravel.walkfit.data.main.db.converters.ActivityPeriodsConverter
import tech.torravel.walkfit.data.main.db.converters.ExercisePeriodsConverter

public class TempDeviceHistoryActivitySummaryDao_Impl(
  __db: PersistenceDatabase,
) : TempDeviceHistoryActivitySummaryDao() {
  /**
   * Serializes activityPeriods for all three write adapters; the lookup parses that column with
   * AppJson instead of this converter.
   */
  public val __activityPeriodsConverter: ActivityPeriodsConverter = ActivityPeriodsConverter()

  /**
   * Serializes exercise_periods for writes, where a null result is stored as SQL NULL, and
   * deserializes it again in the lookup.
   */
  public val __exercisePeriodsConverter: ExercisePeriodsConverter = ExercisePeriodsConverter()

  public val __db: RoomDatabase = __db

  /**
   * Used by insert and insertAll; an existing id keeps its old row.
   */
  public val __insertIgnoreAdapterOftechTorravelWalkfitDataHistoryActivitesDbSource_activityTempDeviceHistoryActivitySummaryEntity: EntityInsertionAdapter<TempDeviceHistoryActivitySummaryEntity> =
      TempDeviceHistoryActivitySummaryDao_ImplInsertIgnoreAdapter(this, __db)

  /**
   * Used by insertOrReplace; an existing id has its row replaced.
   */
  public val __insertReplaceAdapterOftechTorravelWalkfitDataHistoryActivitesDbSource_activityTempDeviceHistoryActivitySummaryEntity: EntityInsertionAdapter<TempDeviceHistoryActivitySummaryEntity> =
      TempDeviceHistoryActivitySummaryDao_ImplInsertReplaceAdapter(this, __db)

  /**
   * Matches rows by id for update and updateAll.
   */
  public val __updateAdapterOftechTorravelWalkfitDataHistoryActivitesDbSource_activityTempDeviceHistoryActivitySummaryEntity: EntityDeletionOrUpdateAdapter<TempDeviceHistoryActivitySummaryEntity> =
      TempDeviceHistoryActivitySummaryDao_ImplUpdateAdapter(this, __db)

  /**
   * Reused DELETE statement that each deleteByActivityId call acquires and then releases.
   */
  public val __preparedStmtOfDeleteByActivityId: SharedSQLiteStatement =
      TempDeviceHistoryActivitySummaryDao_ImplDeleteStatement(__db)

  public override suspend fun insert(intake: TempDeviceHistoryActivitySummaryEntity): Long =
      CoroutinesRoom.execute(__db, true, TempDeviceHistoryActivitySummaryDao_ImplInsertCallable(this, intake))

  public override suspend fun insertAll(list: List<TempDeviceHistoryActivitySummaryEntity>): List<Long> =
      CoroutinesRoom.execute(__db, true, TempDeviceHistoryActivitySummaryDao_ImplInsertAllCallable(this, list))

  public suspend fun insertOrReplace(intake: TempDeviceHistoryActivitySummaryEntity): Long =
      CoroutinesRoom.execute(__db, true, TempDeviceHistoryActivitySummaryDao_ImplInsertOrReplaceCallable(this, intake))

  public override suspend fun update(intake: TempDeviceHistoryActivitySummaryEntity): Unit =
      CoroutinesRoom.execute(__db, true, TempDeviceHistoryActivitySummaryDao_ImplUpdateCallable(this, intake))

  public override suspend fun updateAll(list: ArrayList<TempDeviceHistoryActivitySummaryEntity>): Unit =
      CoroutinesRoom.execute(__db, true, TempDeviceHistoryActivitySummaryDao_ImplUpdateAllCallable(this, list))

  public override suspend fun deleteByActivityId(activityUid: String): Unit =
      CoroutinesRoom.execute(__db, true, TempDeviceHistoryActivitySummaryDao_ImplDeleteByActivityIdCallable(this, activityUid))

  /**
   * Returns null when no row has this id.
   */
  public override suspend fun getByActivityId(activityUid: String):
      TempDeviceHistoryActivitySummaryEntity? {
    val _sql: String =
        "SELECT * FROM temp_device_history_activity_summary WHERE id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, activityUid)
    // Lets the read stop if the calling coroutine is cancelled; the false argument means no
    // enclosing transaction is opened for it.
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        TempDeviceHistoryActivitySummaryDao_ImplGetByActivityIdCallable(this, _statement))
  }

  public companion object {
    public const val DEFAULT_FLAG: Int = 0
  }
}
