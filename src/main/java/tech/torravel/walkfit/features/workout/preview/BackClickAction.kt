/*
 * Sends the back-click analytics event first, then calls t on the NavController.
 */
package tech.torravel.walkfit.features.workout.preview

import androidx.navigation.NavController

internal class BackClickAction(
    private val viewModel: WorkoutPreviewViewModel,
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        viewModel.analyticsTracker.trackEvent("workout_preview__back__click")
        navController.popBackStack()
    }
}
