/*
 * Only sends the wear sync time through its interactor.
 */
package tech.torravel.walkfit.features.workout.controller

private suspend fun WorkoutController.startWorkoutCoroutine() {
    sendWearSyncTimeInteractor.sendSyncTime()
}
