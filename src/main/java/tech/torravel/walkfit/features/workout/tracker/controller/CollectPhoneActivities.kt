/*
 * Delegates to the controller's interactor to collect and send phone activities, and suspends
 * until that call finishes.
 */
package tech.torravel.walkfit.features.workout.tracker.controller

internal class CollectPhoneActivities(private val controller: WorkoutController) {

    suspend operator fun invoke() = with(controller) {
        collectAndSendPhoneActivitiesInteractor.collectAndSend()
    }
}
