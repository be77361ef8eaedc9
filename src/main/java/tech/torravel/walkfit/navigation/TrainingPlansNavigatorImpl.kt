/*
 * Moves from the bottom-navigation plans list either to a single plan screen or to the global
 * workout program destination. The plan screen gets the chosen plan under the key "plan". The
 * program destination gets arguments marking that it was opened from plans. Both go through a
 * NavController found lazily on nav_host_fragment.
 */
package tech.torravel.walkfit.navigation

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import com.walkfit.weightloss.steptracker.pedometer.R
import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.core_android.extensions.navigateSafe
import tech.torravel.walkfit.features.workout.plans.navigation.TrainingPlansNavigator
import tech.torravel.walkfit.features.workout.program.ui.program.WorkoutProgramFragment
import tech.torravel.walkfit.models.workout.TrainingPlan

@Bound
class TrainingPlansNavigatorImpl @Inject constructor(
    private val activity: Activity,
    freemiumNavigator: FreemiumNavigator,
) : TrainingPlansNavigator {

    private val navController = lazy(LazyThreadSafetyMode.NONE) {
        activity.findNavController(R.id.nav_host_fragment)
    }

    override fun openPlan(plan: TrainingPlan) {
        navController.value.navigateSafe(
            resId = R.id.action_bottom_navigation_to_training_plan_new,
            args = bundleOf("plan" to plan),
        )
    }

    override fun openCategory(category: TrainingPlan.Category) {
        return navController.value.navigateSafe(
            resId = R.id.action_global_workout_program,
            args = WorkoutProgramFragment.newInstance(withInteractions = true),
        )
    }
}
