/*
 * Packs every input of WorkoutCompleteScreen into one composable lambda object. The constructor
 * captures the activity, units, detail rows, feedback choices, map state and confetti settings
 * together with the click and change callbacks, and invoke passes each one on unchanged. The
 * feedback options are nullable, so the screen can show before any difficulty or like choice
 * exists. New choices go out only through the two change callbacks, and every field is read-only,
 * so showing a changed value needs a new instance.
 */
package tech.torravel.walkfit.ui.complete.workout

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.PersistentList
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.features.workout.ui.components.CompleteMapState
import tech.torravel.walkfit.models.history.activities.HistoryActivity
import tech.torravel.walkfit.models.history.activities.enums.FeedbackDifficultyOption
import tech.torravel.walkfit.models.history.activities.enums.FeedbackLikeOption

private class WorkoutCompleteContent(
    private val onContinueClick: () -> Unit,
    private val onShareClick: () -> Unit,
    private val onShareComplete: WorkoutCompleteCallback,
    private val activity: HistoryActivity,
    private val units: Units,
    private val details: PersistentList<ActivityDetailItem>,
    private val difficultyOption: FeedbackDifficultyOption?,
    private val onDifficultyOptionChange: (FeedbackDifficultyOption) -> Unit,
    private val likeOption: FeedbackLikeOption?,
    private val onLikeOptionChange: (FeedbackLikeOption) -> Unit,
    private val mapState: CompleteMapState,
    private val showConfetti: Boolean,
    private val confettiAnimationUri: String,
    private val modifier: Modifier,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Named arguments match each field to the parameter of the same name, so reordering either
        // list cannot swap the two no-argument click callbacks.
        WorkoutCompleteScreen(
            onContinueClick = onContinueClick,
            onShareClick = onShareClick,
            onShareComplete = onShareComplete,
            activity = activity,
            units = units,
            details = details,
            difficultyOption = difficultyOption,
            onDifficultyOptionChange = onDifficultyOptionChange,
            likeOption = likeOption,
            onLikeOptionChange = onLikeOptionChange,
            mapState = mapState,
            showConfetti = showConfetti,
            confettiAnimationUri = confettiAnimationUri,
            modifier = modifier,
        )
    }
}
