package tech.torravel.walkfit.features.workout.ui.tracker

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import tech.torravel.fitapps_compose_core.extensions.topInsetHeight
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerState

internal class WorkoutTrackerScreenContent1_2_1_1(
    private val availableHeight: Dp,
    private val state: WorkoutTrackerState,
    private val scaffoldState: BottomSheetScaffoldState,
    private val onAction: (WorkoutTrackerAction) -> Unit,
    private val sheetHeightState: State<Dp>,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(p1: ColumnScope, p2: Composer, p3: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((p3 and 0x00000051) == 0x00000010 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            // Height left for the sheet below the top inset and the app bar. For example, 800dp
            // minus a 24dp inset minus a 56dp bar gives 720dp.
            val maxHeightPx = availableHeight - topInsetHeight() - Dimens.AppBar.height
            val transitionSheetHeight = sheetHeightState.value
            // Unchecked cast. It holds only because the parent builds this content just for Data.
            // Any other state throws ClassCastException.
            val data = state as WorkoutTrackerState.Data
            SheetContent(
                maxHeightPx,
                transitionSheetHeight,
                scaffoldState,
                data.progress,
                data.controls,
                data.settings,
                onAction,
                null
            )
        }
    }
}
