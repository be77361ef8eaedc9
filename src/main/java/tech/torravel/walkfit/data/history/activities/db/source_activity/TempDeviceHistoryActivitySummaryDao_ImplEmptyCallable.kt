/*
 * Callable whose call always throws NullPointerException and never returns a value.
 */
package tech.torravel.walkfit.data.history.activities.db.source_activity

import java.util.concurrent.Callable

internal class TempDeviceHistoryActivitySummaryDao_ImplEmptyCallable : Callable<Unit?> {
  public override fun call(): Unit? = throw NullPointerException()
}
