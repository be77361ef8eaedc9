package tech.torravel.walkfit.features.workout.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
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
    val sections: ComposableLambda,
    val changed: Int,
    val changed1: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // With 11 parameters, the change flags do not fit in one Int, so they are split across two
        // words. Only the first word gets the lowest bit set to force recomposition. The second
        // word is passed through without that bit.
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
            composer,
            updateChangedFlags(changed or 1),
            updateChangedFlags(changed1)
        )
    }
}
