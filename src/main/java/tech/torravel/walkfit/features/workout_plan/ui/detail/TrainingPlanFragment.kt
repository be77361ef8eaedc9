/*
 * Fragment that shows one training plan, taking it from its arguments bundle and passing it to
 * TrainingPlanScreen.
 */
package tech.torravel.walkfit.features.workout_plan.ui.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.core.os.BundleCompat
import dagger.hilt.android.AndroidEntryPoint
import tech.torravel.walkfit.core.extensions.requireNotNullValue
import tech.torravel.walkfit.models.workout.TrainingPlan

@AndroidEntryPoint
@Stable
class TrainingPlanFragment : Hilt_TrainingPlanFragment() {

    @Composable
    override fun Content() {
        // remember reads the bundle only on first composition, not on each recomposition; the
        // arguments must hold a TrainingPlan under KEY_PLAN.
        val plan = remember {
            BundleCompat.getParcelable(requireArguments(), Companion.KEY_PLAN, TrainingPlan::class.java).requireNotNullValue()
        }
        TrainingPlanScreen(plan = plan)
    }

    companion object {
        private const val KEY_PLAN = "plan"
    }
}
