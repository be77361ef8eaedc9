/*
 * Holds all the completion screen's inputs and passes them unchanged to CompleteScreen when
 * invoked in a composition. The screen's title, both click actions, map state, activity, units,
 * confetti settings and sections are fixed when the object is built.
 */
package tech.torravel.walkfit.features.workout.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.Modifier
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.models.history.activities.HistoryActivity
import tech.torravel.walkfit.notifications.strategy.LambdaCaseFunction
import tech.torravel.walkfit.ui.complete.workout.CloseScreenAction
import tech.torravel.walkfit.ui.complete.workout.WorkoutCompleteCallback

/**
 * Recomposes [CompleteScreen] with the captured arguments.
 */
class CompleteScreenComposable(
    val title: String,
    val onContinueClick: CloseScreenAction,
    val onShareClick: LambdaCaseFunction,
    val completeState: WorkoutCompleteCallback?,
    val mapState: CompleteMapState,
    val activity: HistoryActivity,
    val units: Units,
    val showConfetti: Boolean,
    val confettiUri: String,
    val modifier: Modifier,
    val sections: @Composable ColumnScope.() -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Every argument is passed by position in constructor order; the trailing composable
        // sections lambda runs with ColumnScope as its receiver, so CompleteScreen must call it
        // inside a column.
        CompleteScreen(
            title,
            onContinueClick,
            onShareClick,
            completeState,
            mapState,
            activity,
            units,
            showConfetti,
            confettiUri,
            modifier,
            sections,
        )
    }
}
