/*
 * Feeds popup events from the view model into a WorkoutPreviewCollector that gets the navigator
 * and sheet state.
 */
package tech.torravel.walkfit.features.workout.ui.preview

import tech.torravel.fitapps_compose_material2.state.MultiTypeModalBottomSheetState
import tech.torravel.walkfit.features.workout.navigation.WorkoutNavigator

/**
 * Declared Nothing: it never returns normally and ends only when cancelled.
 */
internal suspend fun popupEventsLaunchBlock(
    viewModel: WorkoutPreviewViewModel,
    navigator: WorkoutNavigator,
    sheetState: MultiTypeModalBottomSheetState
): Nothing = viewModel.popupEventsFlow.collect(WorkoutPreviewCollector(navigator, viewModel, sheetState))
