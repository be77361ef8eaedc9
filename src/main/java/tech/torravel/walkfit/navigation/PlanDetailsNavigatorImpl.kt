/*
 * Opens a workout from the plan details screen by navigating the NavController of the activity's
 * nav_host_fragment host, which is looked up in a lazyNone block on first use.
 */
package tech.torravel.walkfit.navigation

import android.app.Activity
import androidx.navigation.findNavController
import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.R
import tech.torravel.walkfit.core.utils.lazyNone
import tech.torravel.walkfit.core_android.extensions.navigateIfExists
import tech.torravel.walkfit.features.workout.ui.preview.WorkoutPreviewFragment
import tech.torravel.walkfit.features.workout_plan.navigation.PlanDetailsNavigator

@Bound
internal class PlanDetailsNavigatorImpl @Inject constructor(
    internal val activity: Activity,
) : PlanDetailsNavigator {

    private val navControllerLazy = lazyNone {
        activity
            .findNavController(R.id.nav_host_fragment)
    }

    override fun openWorkout(workoutId: Long, planId: Long, position: Int) {
        // Builds the same WorkoutPreviewFragment arguments as
        // HomeNavigatorImpl.navigateToStepsHistory but goes through the action_to_day_workout
        // action. Both entry points therefore pass planId, workoutId and position the same way.
        navControllerLazy.value.navigateIfExists(
            actionId = R.id.action_to_day_workout,
            args = WorkoutPreviewFragment.createArguments(
                planId = planId,
                workoutId = workoutId,
                workoutPosition = position
            )
        )
    }
}
