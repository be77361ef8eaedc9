/*
 * Re-reads the controller's periods tracker total on every upstream emission, so elapsed time
 * ticks at the upstream's pace.
 */
package tech.torravel.walkfit.features.free_walk.controller

import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

class ElapsedTimeFlow(
  private val upstream: Flow<Any?>,
  private val controller: FreeWalkController,
) : Flow<Duration> {
  override suspend fun collect(collector: FlowCollector<Duration>) {
    upstream.collect {
      // Upstream values themselves are ignored.
      collector.emit(controller.readOnlyPeriodsTracker.totalMillis())
    }
  }
}
