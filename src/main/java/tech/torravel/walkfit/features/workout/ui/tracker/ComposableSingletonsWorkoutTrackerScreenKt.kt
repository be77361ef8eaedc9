/*
 * Holds composable lambdas that draw parts of the workout tracker screen from hand-built sample
 * WorkoutTrackerState values, so each part can render without a view model. The main-content
 * previews pass a transition fixed at false, 0.dp and an empty callback to MainScreenContent. The
 * sheet previews feed SheetContent and SheetSettings the same way. sheetPreview relies on
 * sheetContent, which has to run inside BoxWithConstraints because it reads maxHeight from that
 * scope.
 */
package tech.torravel.walkfit.features.workout.ui.tracker

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.collections.immutable.persistentListOf
import tech.torravel.fitapps_compose_core.utils.ComposeHelpers
import tech.torravel.fitapps_core.data.units.distance.Meter
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutExerciseDetailItem
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerState

/**
 * The opt-in covers the Material bottom sheet state APIs used in sheetContent. Without it, the
 * compiler flags those calls.
 */
@OptIn(ExperimentalMaterialApi::class)
internal object ComposableSingletonsWorkoutTrackerScreenKt {

    /**
     * The AnimatedVisibilityScope receiver means this lambda can only be invoked as the content of
     * an AnimatedVisibility block. It draws a full-width label 100.dp tall in blue at 60% alpha.
     */
    val progressBadge: @Composable AnimatedVisibilityScope.() -> Unit = {
        ColoredLabel(
            color = Color.Blue.copy(alpha = 0.6F),
            modifier = Modifier.fillMaxWidth(1.0F).height(100.dp),
            text = "Progress"
        )
    }

    // Preview of the main content showing the video player
    val videoPlayerPreview: @Composable () -> Unit = {
        val transition = updateTransition(targetState = false, label = null)
        MainScreenContent(transition, WorkoutTrackerState.Data.Main.VideoPlayer, 0.dp, {})
    }

    // Preview of the main content showing the pager with sample data
    val pagerPreview: @Composable () -> Unit = {
        val persistentList = persistentListOf(
            WorkoutExerciseDetailItem(
                1,
                "Test exercise",
                WorkoutExerciseDetailItem.PaceValue.Data(2.0, Units.METRIC),
                "0.24"
            )
        )
        val details = WorkoutTrackerState.Data.Main.Pager.PagerItem.Details(persistentList)
        val persistentList2 = persistentListOf(
            details,
            WorkoutTrackerState.Data.Main.Pager.PagerItem.Progress(
                0.33F,
                1.toDuration(DurationUnit.MINUTES),
                "Exercise Name"
            ),
            WorkoutTrackerState.Data.Main.Pager.PagerItem.Map
        )
        val mainMetrics = WorkoutTrackerState.Data.Main.Pager.MainMetrics(
            Units.METRIC,
            900,
            1000,
            20.0,
            24.0,
            14.toDuration(DurationUnit.MINUTES),
            Meter(ComposeHelpers.toDoubleValue(850, "value"))
        )
        val pager = WorkoutTrackerState.Data.Main.Pager(persistentList2, false, true, mainMetrics)
        val transition = updateTransition(targetState = false, label = null)
        MainScreenContent(transition, pager, 0.dp, {})
    }

    /**
     * Builds a sheet with settings on and all three Controls.Active flags true. Progress gets
     * three bar values, 0.5F and 1. The scaffold state starts Expanded so the sheet renders open.
     * Because the state is remembered, Expanded applies only on first composition. The box's
     * maxHeight is passed as the first argument, next to a fixed 178.dp.
     */
    val sheetContent: @Composable BoxWithConstraintsScope.() -> Unit = {
        val settings = WorkoutTrackerState.Data.Settings(true)
        val active = WorkoutTrackerState.Data.Controls.Active(true, true, true)
        val progress = WorkoutTrackerState.Data.Progress(persistentListOf(2.0F, 3.0F, 1.0F), 0.5F, 1)
        val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(
            bottomSheetState = rememberBottomSheetState(BottomSheetValue.Expanded)
        )
        val boxSize = maxHeight
        SheetContent(boxSize, 178.dp, bottomSheetScaffoldState, progress, active, settings, {})
    }

    // Preview of the bottom sheet content inside a constrained box
    val sheetPreview: @Composable () -> Unit = {
        BoxWithConstraints(content = sheetContent)
    }

    // Preview of the settings content
    val settingsPreview: @Composable () -> Unit = {
        val settings = WorkoutTrackerState.Data.Settings(true)
        SheetSettings(settings, {})
    }
}
