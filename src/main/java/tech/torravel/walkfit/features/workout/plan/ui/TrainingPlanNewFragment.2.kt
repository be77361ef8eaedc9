/*
 * Renders a training plan screen and connects its view model to navigation and a bottom sheet.
 * TrainingPlanScreen gets the view model and sends back presses and a screen-loaded event into it.
 * It also collects the model's one-off effects in a launched coroutine and turns each into opening
 * a workout, a freemium unlock flow, showing a sheet, or leaving the screen. Its uiState is
 * observed as Compose state, and only the Data variant draws content, through
 * TrainingPlanScreenContent, which passes user events back to the model. Which sheet is visible is
 * kept in local sheet state: effects show it and the sheet's close action hides it.
 */
package tech.torravel.walkfit.features.workout.plan.ui

import androidx.activity.compose.BackHandler
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import dagger.hilt.EntryPoints
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_core.utils.findNavController
import tech.torravel.fitapps_compose_material2.state.rememberMultiTypeModalBottomSheetState
import tech.torravel.fitapps_core_android.extention.findActivity
import tech.torravel.walkfit.components_compose.ThemedSurface
import tech.torravel.walkfit.components_compose.theme.WhiteTheme
import tech.torravel.walkfit.features.workout.plan.di.TrainingPlanEntryPoint
import tech.torravel.walkfit.features.workout.plan.ui.components.PlanInfoBottomSheet
import tech.torravel.walkfit.features.workout.plan.ui.model.TrainingPlanBottomSheetType
import tech.torravel.walkfit.features.workout.plan.ui.model.TrainingPlanUiEffect
import tech.torravel.walkfit.features.workout.plan.ui.model.TrainingPlanUiEvent
import tech.torravel.walkfit.features.workout.plan.ui.model.TrainingPlanUiState
import tech.torravel.walkfit.models.workout.TrainingPlan

/**
 * Stateless part of the screen: it draws the given Data inside a themed surface and reports every
 * interaction through onEvent.
 */
@Composable
internal fun TrainingPlanScreenContent(
    onEvent: (TrainingPlanUiEvent) -> Unit,
    data: TrainingPlanUiState.Data,
    modifier: Modifier = Modifier,
) {
    ThemedSurface(modifier = modifier) {
        TrainingPlanContent(data, onEvent)
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun TrainingPlanScreen(
    plan: TrainingPlan,
    modifier: Modifier = Modifier,
    model: TrainingPlanViewModel = TrainingPlanViewModel.inject(plan),
) {
    // The navigator comes from a Hilt entry point on the hosting activity, so this composable must
    // run inside an activity that Hilt can resolve.
    val entryPoint = EntryPoints.get(LocalContext.current.findActivity(), TrainingPlanEntryPoint::class.java)
    // remember keeps the navigator read on first composition, so recompositions reuse it rather
    // than reading the entry point again.
    val navigator = remember {
        entryPoint.navigator
    }
    val router = findNavController()
    // Starts with no sheet type (null), and the current type alone decides what sheetContent
    // draws.
    val localState = rememberMultiTypeModalBottomSheetState<TrainingPlanBottomSheetType>(null)

    // The system back press is not handled directly; the model receives BackClick and decides
    // whether to emit Close.
    BackHandler {
        model.onEvent(TrainingPlanUiEvent.BackClick)
    }

    SideKeyEffect(Unit) {
        model.onEvent(TrainingPlanUiEvent.ScreenLoaded)
    }

    // Keyed on Unit, so the collection starts once when the screen enters composition and is
    // cancelled when it leaves.
    LaunchedEffect(Unit) {
        model.effects.collect { effect ->
            when (effect) {
                is TrainingPlanUiEffect.OpenWorkoutPreviewScreen -> {
                    navigator.openWorkout(
                        mode = effect.position,
                        planId = effect.planId,
                        workoutId = effect.workoutId
                    )
                }
                is TrainingPlanUiEffect.OpenFreemiumUnlockScreen -> {
                    // The unlock callback sends the effect's own event back to the model, so the
                    // model decides what happens after payment.
                    navigator.openFreemiumUnlock(effect.trigger) {
                        model.onEvent(effect.userPaidEvent)
                    }
                }
                is TrainingPlanUiEffect.ShowBottomSheet -> {
                    localState.show(effect.type, null)
                }
                is TrainingPlanUiEffect.Close -> {
                    // Leave the screen
                    router.t()
                }
            }
        }
    }

    val uiState by model.state.collectAsState()

    WhiteTheme {
        ModalBottomSheetLayout(
            sheetState = localState.sheetState,
            sheetContent = {
                val sheetType = localState.currentType()
                if (sheetType is TrainingPlanBottomSheetType.PlanInfo) {
                    PlanInfoBottomSheet(
                        title = sheetType.name,
                        description = sheetType.description,
                        closeClick = { localState.hide(null) }
                    )
                }
            }
        ) {
            // Any state other than Data leaves the area behind the sheet empty.
            when (uiState) {
                is TrainingPlanUiState.Data -> {
                    // uiState is a delegated property, which Kotlin cannot smart-cast, hence the
                    // explicit cast after the type check.
                    TrainingPlanScreenContent(model::onEvent, uiState as TrainingPlanUiState.Data, modifier)
                }
                else -> {}
            }
        }
    }
}
