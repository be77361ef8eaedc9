/*
 * Inserts the whole list with the ignore adapter in one transaction, so a throw partway through
 * rolls back every row. The returned ids follow list order, with -1 for skipped ids, and an empty
 * list yields an empty result.
 */
package tech.torravel.walkfit.data.history.activities.db.source_activity

import java.util.concurrent.Callable

internal class TempDeviceHistoryActivitySummaryDao_ImplInsertAllCallable(
  private val dao: TempDeviceHistoryActivitySummaryDao_Impl,
  private val list: List<TempDeviceHistoryActivitySummaryEntity>,
) : Callable<List<Long>> {
  public override fun call(): List<Long> {
    dao.__db.beginTransaction()
    try {
      val _result: List<Long> =
          dao.__insertIgnoreAdapterOftechTorravelWalkfitDataHistoryActivitesDbSource_activityTempDeviceHistoryActivitySummaryEntity.insertAndReturnIdsList(list)
      dao.__db.setTransactionSuccessful()
      return _result
    } finally {
      dao.__db.endTransaction()
    }
  }
}
