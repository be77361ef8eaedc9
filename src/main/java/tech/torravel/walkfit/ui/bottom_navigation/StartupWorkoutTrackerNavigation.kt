/*
 * Startup action that reopens the workout tracker for a running workout: it reads the first
 * WorkoutController from the fragment's pedometer service and, if that controller holds start
 * info, navigates to the tracker screen with the same workout, plan and warm-up, cool-down and
 * broadcast settings.
 */
package tech.torravel.walkfit.ui.bottom_navigation

import androidx.navigation.NavController
import kotlinx.coroutines.flow.first
import tech.torravel.walkfit.R
import tech.torravel.walkfit.core_android.extensions.navigateIfExists
import tech.torravel.walkfit.features.workout.controller.WorkoutController
import tech.torravel.walkfit.features.workout.ui.tracker.WorkoutTrackerFragment

internal class StartupWorkoutTrackerNavigation(
    private val fragment: BottomNavigationFragment,
) : suspend (NavController) -> Boolean {
    override suspend fun invoke(navController: NavController): Boolean {
        val pedometerService = fragment.nonNullPedometerService.first()
        val workoutController = pedometerService.controllers
            ?.filterIsInstance<WorkoutController>()
            ?.firstOrNull()
        // No controller list, no WorkoutController or a null start info value all end here with
        // false and no navigation.
        val startInfoState = workoutController?.startInfoState?.value ?: return false

        navController.navigateIfExists(
            resId = R.id.workoutTrackerFragment,
            args = WorkoutTrackerFragment.newArguments(
                workoutPosition = startInfoState.workoutPosition,
                trainingPlanId = startInfoState.trainingPlanId,
                workoutId = startInfoState.workoutId,
                warmUpEnabled = startInfoState.isWarmUpEnabled,
                coolDownEnabled = startInfoState.isCoolDownEnabled,
                broadcastEnabled = startInfoState.isBroadcastEnabled
            )
        )

        // Reached only after the navigation call.
        return true
    }
}
