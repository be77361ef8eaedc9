/*
 * Inserts one entity with the ignore adapter inside a transaction and returns its row id, or -1
 * when the id already existed. If the insert throws, setTransactionSuccessful is skipped and
 * endTransaction rolls the change back.
 */
package tech.torravel.walkfit.data.history.activities.db.source_activity

import java.util.concurrent.Callable

internal class TempDeviceHistoryActivitySummaryDao_ImplInsertCallable(
  private val dao: TempDeviceHistoryActivitySummaryDao_Impl,
  private val entity: TempDeviceHistoryActivitySummaryEntity,
) : Callable<Long> {
  public override fun call(): Long {
    dao.__db.beginTransaction()
    try {
      val _result: Long =
          dao.__insertIgnoreAdapterOftechTorravelWalkfitDataHistoryActivitesDbSource_activityTempDeviceHistoryActivitySummaryEntity.insertAndReturnId(entity)
      dao.__db.setTransactionSuccessful()
      return _result
    } finally {
      dao.__db.endTransaction()
    }
  }
}
