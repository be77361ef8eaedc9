/*
 * Sets up the controller's periods manager, passing startIntroTimer as its callback.
 */
package tech.torravel.walkfit.features.workout.controller

private class WorkoutControllerObserveActiveWorkoutDependsFlows112(
    private val controller: WorkoutController,
) {
    suspend operator fun invoke() {
        val manager = controller.getPeriodsManager()
        manager.setup(controller::startIntroTimer)
    }
}
