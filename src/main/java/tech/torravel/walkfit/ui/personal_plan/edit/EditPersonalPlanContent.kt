/*
 * Connects the edit-plan screen content to its view model and shared state. The intensity list is
 * read from state. Each callback is built inside remember, so the same object is kept across
 * recompositions until its keys change.
 */
package tech.torravel.walkfit.ui.personal_plan.edit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import kotlinx.collections.immutable.PersistentList
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.fitapps_compose_core.utils.rememberDebounceAction
import tech.torravel.walkfit.models.user.enums.IntensityLevel
import tech.torravel.walkfit.notifications.strategy.LambdaCaseFunction
import tech.torravel.walkfit.ui.onboarding.email.start.OnboardingStartAction

@Composable
private fun EditPersonalPlanContent(
    viewModel: EditPersonalPlanViewModel,
    holder: ImmutableHolder<*>,
    screenType: EditPersonalPlanScreenType,
    imageVisibleState: MutableState<Boolean>,
    sliderEnabledState: MutableState<Boolean>,
    intensityLevelsState: MutableState<PersistentList<IntensityLevel>>,
    alertTypeState: MutableState<AlertType>,
    sheetVisibleState: MutableState<Boolean>
) {
    EditPersonalPlanScreenContent(
        intensityLevels = intensityLevelsState.value,
        onLevelChanged = remember(viewModel) { viewModel::onLevelChanged },
        screenType = screenType,
        imageVisible = imageVisibleState,
        sliderEnabled = sliderEnabledState,
        onEditPlanClick = remember(viewModel, holder) { OnboardingStartAction(viewModel, 21, holder) },
        onSaveClick = remember(viewModel) { SaveClickHandler(viewModel, alertTypeState, sheetVisibleState) },
        onItemShown = rememberDebounceAction(remember(holder) { LambdaCaseFunction(18, holder) })
    )
}
