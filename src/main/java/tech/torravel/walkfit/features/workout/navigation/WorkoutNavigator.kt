/*
 * Navigation actions that the workout screens call, kept behind an interface. Composables get the
 * activity-bound implementation through rememberWorkoutNavigator, and the summary screen uses
 * navigateBack.
 */
package tech.torravel.walkfit.features.workout.navigation

import tech.torravel.walkfit.models.history.activities.HistoryActivity

interface WorkoutNavigator {

    fun navigateToWorkout(
        workoutId: Int,
        workoutPlanId: Long,
        workoutPosition: Long,
        isTreadmillUsed: Boolean,
        isAudioGuidanceEnabled: Boolean,
        isGpsTrackingEnabled: Boolean,
    ): Unit?

    fun navigateBack()
    fun navigateToHome()
    fun openMusicApps()
    fun navigateToUrl(url: String)
    fun navigateToSummary(workoutInfo: HistoryActivity.WorkoutInfo)

    fun showExitDialog(isOpen: Boolean)
}
