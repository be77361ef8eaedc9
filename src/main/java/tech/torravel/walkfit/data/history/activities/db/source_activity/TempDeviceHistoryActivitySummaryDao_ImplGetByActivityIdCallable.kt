/*
 * Turns the first row of the bound lookup query into an entity, or returns null for an empty
 * cursor. activity_periods is decoded with appJson as a list of string pairs and passed to
 * parsePeriods, while exercise_periods goes through the DAO's exercise converter, with SQL NULL
 * handed over as null.
 */
package tech.torravel.walkfit.data.history.activities.db.source_activity

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.PairSerializer
import kotlinx.serialization.builtins.serializer
import java.time.LocalDateTime
import tech.torravel.walkfit.data.main.db.converters.ExercisePeriodsConverter
import tech.torravel.walkfit.serialization.appJson
import tech.torravel.walkfit.shared.utils.extention.parsePeriods
import java.util.concurrent.Callable

internal class TempDeviceHistoryActivitySummaryDao_ImplGetByActivityIdCallable(
  private val dao: TempDeviceHistoryActivitySummaryDao_Impl,
  private val _statement: RoomSQLiteQuery,
) : Callable<TempDeviceHistoryActivitySummaryEntity?> {
  public override fun call(): TempDeviceHistoryActivitySummaryEntity? {
    val _cursor: Cursor = query(dao.__db, _statement, false)
    try {
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfActivityPeriods: Int = getColumnIndexOrThrow(_cursor, "activity_periods")
      val _cursorIndexOfExercisePeriods: Int = getColumnIndexOrThrow(_cursor, "exercise_periods")
      val _result: TempDeviceHistoryActivitySummaryEntity?
      if (_cursor.moveToFirst()) {
        val _tmpUid: String
        _tmpUid = _cursor.getString(_cursorIndexOfId)
        val _tmpActivityPeriods: List<Pair<LocalDateTime, LocalDateTime>>
        val _tmp: String
        _tmp = _cursor.getString(_cursorIndexOfActivityPeriods)
        // Text that does not decode as a list of string pairs throws out of call, and finally
        // still closes the cursor.
        _tmpActivityPeriods =
            appJson.decodeFromString(ListSerializer(PairSerializer(String.serializer(), String.serializer())), _tmp).parsePeriods()
        val _tmpExercisePeriods: Map<Int, List<Pair<LocalDateTime, LocalDateTime>>>?
        val _tmp_1: String?
        if (_cursor.isNull(_cursorIndexOfExercisePeriods)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfExercisePeriods)
        }
        _tmpExercisePeriods =
            ExercisePeriodsConverter.deserializePeriods(_tmp_1)
        _result =
            TempDeviceHistoryActivitySummaryEntity(_tmpUid,_tmpActivityPeriods,_tmpExercisePeriods)
      } else {
        _result = null
      }
      return _result
    } finally {
      // The query is released here as well, so this callable runs only once.
      _cursor.close()
      _statement.release()
    }
  }
}
