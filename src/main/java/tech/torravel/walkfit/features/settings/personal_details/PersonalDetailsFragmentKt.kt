/*
 * Builds the personal details screen in Compose. A stateless content composable lays out the top
 * bar and body, and the stateful screen connects a Hilt view model to navigation, focus and one
 * shared bottom sheet. Input reaches the view model through onEvent from three places: back
 * presses, goals returned from another screen, and error retries. One-shot effects from
 * viewModel.userFlow are collected in a LaunchedEffect and turned into sheet changes, navigation,
 * saved-state results or error dialogs. The sheet state is created here and handed to
 * screenContentBoxBody, so the body and the effect collector work on the same sheet.
 */
package tech.torravel.walkfit.features.settings.personal_details

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_core.utils.currentNavController
import tech.torravel.fitapps_compose_material2.state.rememberMultiTypeModalBottomSheetState
import tech.torravel.walkfit.components.AlertDialogs
import tech.torravel.walkfit.components_compose.AppBox
import tech.torravel.walkfit.components_compose.AppScaffold
import tech.torravel.walkfit.features.settings.personal_details.compose.pickers.BottomDialogState
import tech.torravel.walkfit.features.settings.personal_details.model.PersonalDetailsEffect
import tech.torravel.walkfit.features.settings.personal_details.model.PersonalDetailsEvent
import tech.torravel.walkfit.features.settings.personal_details.model.PersonalDetailsState
import tech.torravel.walkfit.core_android.extensions.onResume
import tech.torravel.walkfit.core_android.extensions.setResult
import tech.torravel.walkfit.core_android.extensions.navigateTo

/**
 * Renders only from the given state and reports user actions through onEvent, so it can be driven
 * by any state holder without a view model.
 */
@Composable
fun PersonalDetailsScreenContent(
    state: PersonalDetailsState,
    onEvent: (PersonalDetailsEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    AppScaffold(
        modifier = modifier,
        topBar = {
            screenContentTopBar(state, onEvent)
        }, body = {
            screenContentBody(state, onEvent)
        })
}

@Composable
fun PersonalDetailsScreen(
    modifier: Modifier = Modifier,
    viewModel: PersonalDetailsViewModel = hiltViewModel()
) {
    // The key is Unit, so it never changes across recompositions of this screen.
    SideKeyEffect(Unit) {
        viewModel.onEvent(PersonalDetailsEvent.ScreenLoaded)
    }
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current

    val navController = currentNavController()
    // The sheet starts as BottomDialogState.Empty. Each picker or alert below swaps its content
    // through show, and because the state holds one BottomDialogState, only one sheet type is
    // shown at a time.
    val dialogState = rememberMultiTypeModalBottomSheetState(BottomDialogState.Empty)
    // Read and then cleared under this key below, so it must match the key the goals screen writes
    // into this entry's saved state.
    val fragmentKey = "KEY_GOALS_RESULT"
    // System back is turned into an event instead of popping directly. In this file, the screen
    // only navigates up when the view model emits NavigateBack.
    BackHandler { viewModel.onEvent(PersonalDetailsEvent.OnBackClick(false)) }
    SideKeyEffect(Unit) {
        // Takes the goals returned by the goals screen once and clears them from the saved state
        navController.onResume {
            val data = savedStateHandle.get<Set<String>>(fragmentKey)
            // Clearing before dispatch means a later resume finds null, and the check below then
            // sends nothing.
            setResult(fragmentKey, null)
            if (data != null) {
                viewModel.onEvent(PersonalDetailsEvent.PersonalGoalsChanged(data))
            }
        }
    }
    // The key is Unit, so collection starts once and lasts until the screen leaves composition,
    // which cancels it.
    LaunchedEffect(Unit) {
        viewModel.userFlow.collect { effect ->
            when (effect) {
                PersonalDetailsEffect.ClearFocus -> focusManager.clearFocus()
                PersonalDetailsEffect.HideBottomDialog -> dialogState.hide(null)
                PersonalDetailsEffect.NavigateBack -> navController.navigateUp()
                is PersonalDetailsEffect.ShowStepPicker -> dialogState.show(
                    BottomDialogState.Picker.StepGoalPicker(effect.steps), null
                )
                is PersonalDetailsEffect.ShowHeightPicker -> dialogState.show(
                    BottomDialogState.Picker.HeightPicker(effect.height.toInt(), effect.units), null
                )
                is PersonalDetailsEffect.ShowWeightPicker -> dialogState.show(
                    BottomDialogState.Picker.WeightPicker(effect.weight, effect.units), null
                )
                is PersonalDetailsEffect.ShowTargetWeightPicker -> dialogState.show(
                    BottomDialogState.Picker.TargetWeightPicker(effect.weight, effect.units), null
                )
                is PersonalDetailsEffect.ShowAgePicker -> dialogState.show(
                    BottomDialogState.Picker.AgePicker(effect.age), null
                )
                is PersonalDetailsEffect.ShowPersonalGoals -> navController.navigateTo(
                    R.id.personal_details_to_personal_goals,
                    bundleOf("KEY_GOALS_PARAMS" to ArrayList(effect.personalGoals)),
                )
                PersonalDetailsEffect.ShowDeletedUserDialog -> navController.navigateTo(
                    R.id.action_personal_details_to_delete_user_data
                )
                PersonalDetailsEffect.ShowDownloadUserDialog -> navController.navigateTo(
                    R.id.action_personal_details_to_download_user_data
                )
                PersonalDetailsEffect.ShowSaveChangesAlert -> dialogState.show(
                    BottomDialogState.SaveChangesAlert, null
                )
                is PersonalDetailsEffect.ShowChangedPlanAlert -> dialogState.show(
                    BottomDialogState.StartNewPlan(effect.type, effect.isWorkoutProgramEnabled), null
                )
                is PersonalDetailsEffect.SetResult -> {
                    // getBackStackEntry throws IllegalArgumentException when destinationId is not
                    // on the back stack, so the view model must only target a destination that is
                    // still present.
                    navController
                        .getBackStackEntry(effect.destinationId)
                        .savedStateHandle[effect.key] = effect.result
                }
                is PersonalDetailsEffect.ShowAppError -> {
                    // The retry action sends OnSaveClick again, so choosing retry repeats the
                    // whole save.
                    AlertDialogs.showAppError(context, effect.error) {
                        viewModel.onEvent(PersonalDetailsEvent.OnSaveClick)
                    }
                }
            }
        }
    }

    AppBox {
        // The body gets the same dialogState the effects above show and hide, along with the view
        // model that receives its events.
        screenContentBoxBody(modifier = modifier, dialogState = dialogState, viewModel = viewModel)
    }
}
