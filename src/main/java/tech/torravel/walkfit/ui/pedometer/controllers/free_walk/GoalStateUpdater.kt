/*
 * Replaces the controller's state with a newly built goal strategy on each call.
 */
package tech.torravel.walkfit.ui.pedometer.controllers.free_walk

internal class GoalStateUpdater(
    private val controller: FreeWalkController,
) {
    suspend fun update() {
        controller.stateFlow.value = controller.goalStrategyFactory.build()
    }
}
