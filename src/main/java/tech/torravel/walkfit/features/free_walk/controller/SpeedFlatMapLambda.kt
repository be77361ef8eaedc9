/*
 * Forwards the speed manager's mapped speed stream to the collector when the flag is true, and
 * otherwise emits nothing.
 */
package tech.torravel.walkfit.features.free_walk.controller

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow

class SpeedFlatMapLambda(private val controller: FreeWalkController) {
  suspend operator fun invoke(collector: FlowCollector<Double>, value: Boolean) {
    val flow =
      if (value) {
        controller.healthDataManager.speedManager.speedFlow.mapSpeed()
      } else {
        // Completes at once, so emitAll returns immediately.
        emptyFlow()
      }
    collector.emitAll(flow)
  }
}
