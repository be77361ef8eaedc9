/*
 * Reads a TrainingPlan from the fragment arguments under the "plan" key and renders
 * TrainingPlanScreen with it inside the base compose fragment's content.
 */
package tech.torravel.walkfit.features.workout.plan.ui

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import dagger.hilt.android.AndroidEntryPoint
import tech.torravel.walkfit.core.extensions.requireNotNullValue
import tech.torravel.walkfit.models.workout.TrainingPlan

@AndroidEntryPoint
@Stable
class TrainingPlanNewFragment : BaseComposeFragment() {

    @Composable
    override fun ScreenContent() {
        // The remember block makes the arguments get read once, not again on every recomposition.
        val plan = remember {
            val arguments = requireArguments()
            // The typed getParcelable overload exists only from API 33 (TIRAMISU); older versions
            // use the untyped call with a safe cast, which gives null for a wrong type.
            val parcelable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments.getParcelable("plan", TrainingPlan::class.java)
            } else {
                arguments.getParcelable("plan") as? TrainingPlan
            }
            parcelable.requireNotNullValue()
            parcelable
        }

        TrainingPlanScreen(plan)
    }

    companion object
}
