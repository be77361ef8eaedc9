/*
 * Writes one entity with the replace adapter inside a transaction and returns the new row id. A
 * failing write skips setTransactionSuccessful, so endTransaction in finally rolls the change
 * back.
 */
package tech.torravel.walkfit.data.history.activities.db.source_activity

import java.util.concurrent.Callable

internal class TempDeviceHistoryActivitySummaryDao_ImplInsertOrReplaceCallable(
  private val dao: TempDeviceHistoryActivitySummaryDao_Impl,
  private val entity: TempDeviceHistoryActivitySummaryEntity,
) : Callable<Long> {
  public override fun call(): Long {
    dao.__db.beginTransaction()
    try {
      val _result: Long =
          dao.__insertReplaceAdapterOftechTorravelWalkfitDataHistoryActivitesDbSource_activityTempDeviceHistoryActivitySummaryEntity.insertAndReturnId(entity)
      dao.__db.setTransactionSuccessful()
      return _result
    } finally {
      dao.__db.endTransaction()
    }
  }
}
