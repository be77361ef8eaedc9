/*
 * Updates every entity in the list with the update adapter inside a single transaction, so one
 * failure rolls back the updates already made for earlier entries.
 */
package tech.torravel.walkfit.data.history.activities.db.source_activity

import java.util.concurrent.Callable

internal class TempDeviceHistoryActivitySummaryDao_ImplUpdateAllCallable(
  private val dao: TempDeviceHistoryActivitySummaryDao_Impl,
  private val list: ArrayList<TempDeviceHistoryActivitySummaryEntity>,
) : Callable<Unit> {
  public override fun call() {
    dao.__db.beginTransaction()
    try {
      dao.__updateAdapterOftechTorravelWalkfitDataHistoryActivitesDbSource_activityTempDeviceHistoryActivitySummaryEntity.handleMultiple(list)
      dao.__db.setTransactionSuccessful()
    } finally {
      dao.__db.endTransaction()
    }
  }
}
