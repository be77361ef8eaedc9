/*
 * Chooses a progress stream from the walk's goal type and forwards it to the caller's collector,
 * suspending until that stream completes.
 */
package tech.torravel.walkfit.features.free_walk.controller

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import tech.torravel.walkfit.common.models.free_walk.FreeWalkStrategyType
import tech.torravel.walkfit.domain.free_walk.models.FreeWalkParams

class FreeWalkProgressLambda(
  private val controller: FreeWalkController,
) {
  suspend operator fun invoke(collector: FlowCollector<Float>, params: FreeWalkParams?) {
    val flow =
      when (val goalValue = params?.goalValue) {
        null -> flowOf(0f)
        else ->
          when (params.goalType) {
            FreeWalkStrategyType.Distance -> controller.distanceFlowSource().progressOfDistance(goalValue)
            FreeWalkStrategyType.Steps -> controller.stepsFlow().progressOfSteps(goalValue)
            FreeWalkStrategyType.Calories -> controller.caloriesFlow().progressOfCalories(goalValue)
            FreeWalkStrategyType.Duration -> controller.elapsedTime.progressOfElapsed(goalValue)
            // Unlimited walks have no goal to measure against, so progress stays at 0f.
            FreeWalkStrategyType.Unlimited -> flowOf(0f)
          }
      }
    collector.emitAll(flow)
  }
}
