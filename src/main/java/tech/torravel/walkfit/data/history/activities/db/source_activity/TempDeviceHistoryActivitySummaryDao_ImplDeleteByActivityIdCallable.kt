/*
 * Deletes the row with the given id using the DAO's shared statement inside a transaction; an
 * unknown id deletes nothing.
 */
package tech.torravel.walkfit.data.history.activities.db.source_activity

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

internal class TempDeviceHistoryActivitySummaryDao_ImplDeleteByActivityIdCallable(
  private val dao: TempDeviceHistoryActivitySummaryDao_Impl,
  private val activityUid: String,
) : Callable<Unit> {
  public override fun call() {
    val _stmt: SupportSQLiteStatement = dao.__preparedStmtOfDeleteByActivityId.acquire()
    var _argIndex: Int = 1
    _stmt.bindString(_argIndex, activityUid)
    try {
      dao.__db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        dao.__db.setTransactionSuccessful()
      } finally {
        dao.__db.endTransaction()
      }
    } finally {
      // Release sits in the outer finally so the statement goes back to the DAO even when the
      // delete or the transaction throws.
      dao.__preparedStmtOfDeleteByActivityId.release(_stmt)
    }
  }
}
