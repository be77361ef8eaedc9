/*
 * Handles the tracker's one-off effects from the view model as a suspend function value. While the
 * lifecycle owner is at least RESUMED, it collects effects and turns each one into a navigator
 * call, a change to the modal sheet or a toggle of the scaffold's settings sheet.
 * repeatOnLifecycle cancels collection when the owner drops below RESUMED and starts it again on
 * the next resume.
 */
package tech.torravel.walkfit.features.workout.ui.tracker

import androidx.compose.material.BottomSheetScaffoldState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import tech.torravel.fitapps_compose_material2.state.MultiTypeModalBottomSheetState
import tech.torravel.walkfit.features.workout.navigation.WorkoutNavigator
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerEffect

internal class WorkoutScreenEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: WorkoutTrackerViewModel,
    private val navigator: WorkoutNavigator,
    private val sheetState: MultiTypeModalBottomSheetState,
    private val scaffoldState: BottomSheetScaffoldState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            viewModel.effects.collect { effect ->
                when (effect) {
                    WorkoutTrackerEffect.Close -> {
                        navigator.showExitDialog(true)
                    }

                    is WorkoutTrackerEffect.OpenComplete -> navigator.navigateToUrl(effect.activityId)

                    WorkoutTrackerEffect.OpenMusicsSheet -> navigator.openMusicApps()

                    is WorkoutTrackerEffect.ShowBottomSheet -> sheetState.show(effect.type)

                    // collapse and expand are suspend calls that run the sheet animation, so the
                    // collector handles no further effect until the sheet settles.
                    WorkoutTrackerEffect.ToggleSettingsSheet -> {
                        if (scaffoldState.bottomSheetState.isExpanded) {
                            scaffoldState.bottomSheetState.collapse()
                        } else {
                            scaffoldState.bottomSheetState.expand()
                        }
                    }
                }
            }
        }
    }
}
