/*
 * Handles navigation from the workout programs screens: leaving through a global pop action,
 * opening a plan's info screen with the TrainingPlan in the arguments, or opening the workout
 * preview for an external workout. All calls share the nav_host_fragment NavController, found on
 * first use.
 */
package tech.torravel.walkfit.navigation

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.R
import tech.torravel.walkfit.core.utils.lazyNone
import tech.torravel.walkfit.core_android.extensions.navigateIfExists
import tech.torravel.walkfit.features.workout.ui.preview.WorkoutPreviewFragment
import tech.torravel.walkfit.features.workout_plan.navigation.WorkoutProgramNavigator
import tech.torravel.walkfit.models.workout.TrainingPlan
import tech.torravel.walkfit.models.workout.WorkoutExternal

@Bound
internal class WorkoutProgramNavigatorImpl @Inject constructor(
    internal val activity: Activity
) : WorkoutProgramNavigator {

    private val navControllerLazy = lazyNone { activity.findNavController(R.id.nav_host_fragment) }

    override fun navigateBack() {
        // Back goes through a dedicated pop action rather than navigateUp, so the graph decides
        // how far the stack unwinds.
        navControllerLazy.value.navigateIfExists(resId = R.id.global_action_pop_from_workout_programs)
    }

    override fun openPlan(plan: TrainingPlan) {
        // bundleOf accepts only types a Bundle can hold, such as Parcelable or Serializable, and
        // throws for others, so TrainingPlan must be one of them.
        navControllerLazy.value.navigateIfExists(
            resId = R.id.global_action_to_workout_program_info,
            args = bundleOf("plan" to plan)
        )
    }

    override fun openExternalWorkout(workout: WorkoutExternal) {
        // External workouts reuse the plan preview arguments, with the external workout's id in the
        // workoutId slot.
        val args = WorkoutPreviewFragment.createArguments(
            workoutId = workout.id,
            planId = workout.trainingPlanId,
            workoutPosition = workout.position
        )

        // This is the same preview destination that WorkoutNavigatorImpl.navigateToSummary opens.
        navControllerLazy.value.navigateIfExists(
            resId = R.id.global_action_to_workout_preview,
            args = args
        )
    }
}
