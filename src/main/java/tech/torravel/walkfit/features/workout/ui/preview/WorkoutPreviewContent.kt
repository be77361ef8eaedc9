package tech.torravel.walkfit.features.workout.ui.preview

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.PersistentList
import tech.torravel.walkfit.chromecast.model.ChromeCastState
import tech.torravel.walkfit.features.workout.ui.preview.models.WorkoutBlocksEnabledData
import tech.torravel.walkfit.features.workout.ui.preview.models.WorkoutPreviewSummaryData
import tech.torravel.walkfit.features.workout.ui.preview.models.WorkoutTreadmillData

/**
 * Forwards every argument unchanged to WorkoutPreviewScreenContent. The plain warm-up and
 * cool-down flags and blocksEnabledData travel separately; blocksEnabledData holds null for a
 * block the workout does not have.
 */
@Composable
private fun WorkoutPreviewContent(
    workoutName: String,
    progress: Float,
    summary: WorkoutPreviewSummaryData,
    isWarmUpEnabled: Boolean,
    isCoolDownEnabled: Boolean,
    items: PersistentList<ExerciseCardUi>,
    onStartClick: () -> Unit,
    blocksEnabledData: WorkoutBlocksEnabledData,
    treadmillData: WorkoutTreadmillData,
    onWarmUpCheckedChange: ActionCallback,
    onCoolDownCheckedChange: ActionCallback,
    onImageClick: ActionCallback,
    onNameClick: ActionCallback,
    onInfoClick: () -> Unit,
    onCastClick: () -> Unit,
    chromeCastState: ChromeCastState,
    onTreadmillChangedListener: ActionCallback,
    titleRes: Int?,
    modifier: Modifier = Modifier
) {
    // Arguments map name for name; modifier falls back to the plain Modifier when the caller omits
    // it.
    WorkoutPreviewScreenContent(
        workoutName = workoutName,
        progress = progress,
        summary = summary,
        isWarmUpEnabled = isWarmUpEnabled,
        isCoolDownEnabled = isCoolDownEnabled,
        items = items,
        onStartClick = onStartClick,
        blocksEnabledData = blocksEnabledData,
        treadmillData = treadmillData,
        onWarmUpCheckedChange = onWarmUpCheckedChange,
        onCoolDownCheckedChange = onCoolDownCheckedChange,
        onImageClick = onImageClick,
        onNameClick = onNameClick,
        onInfoClick = onInfoClick,
        onCastClick = onCastClick,
        chromeCastState = chromeCastState,
        onTreadmillChangedListener = onTreadmillChangedListener,
        titleRes = titleRes,
        modifier = modifier
    )
}
