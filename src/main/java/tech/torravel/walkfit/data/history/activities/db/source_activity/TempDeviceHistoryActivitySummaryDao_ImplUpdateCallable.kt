/*
 * Applies one entity with the update adapter inside a transaction. The change commits only when
 * handle returns normally, and endTransaction runs on every path.
 */
package tech.torravel.walkfit.data.history.activities.db.source_activity

import java.util.concurrent.Callable

internal class TempDeviceHistoryActivitySummaryDao_ImplUpdateCallable(
  private val dao: TempDeviceHistoryActivitySummaryDao_Impl,
  private val entity: TempDeviceHistoryActivitySummaryEntity,
) : Callable<Unit> {
  public override fun call() {
    dao.__db.beginTransaction()
    try {
      dao.__updateAdapterOftechTorravelWalkfitDataHistoryActivitesDbSource_activityTempDeviceHistoryActivitySummaryEntity.handle(entity)
      dao.__db.setTransactionSuccessful()
    } finally {
      dao.__db.endTransaction()
    }
  }
}
