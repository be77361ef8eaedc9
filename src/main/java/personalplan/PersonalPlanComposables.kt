package personalplan

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import tech.torravel.fitapps_compose_core.utils.currentNavController
import tech.torravel.walkfit.features.workout_plan.ui.program.WorkoutProgramScreen
import tech.torravel.walkfit.features.workout_plan.ui.program.WorkoutProgramViewModel

/** The composables of the personal plan's screens. */
object PersonalPlanComposables {

    /**
     * The plan's workout program, which the plan editor's program card opens: shown to read, as the
     * welcome screen's program card shows it. Its view model belongs to the destination's back stack
     * entry, which Hilt builds in the activity's graph.
     */
    @JvmField
    val screen: @Composable () -> Unit = {
        val navController = currentNavController()
        val entry = remember { checkNotNull(navController.currentBackStackEntry) }
        val model = hiltViewModel<WorkoutProgramViewModel, WorkoutProgramViewModel.AssistedFactory>(
            viewModelStoreOwner = entry,
            creationCallback = { factory -> factory.create(false) },
        )
        WorkoutProgramScreen(model = model)
    }
}
