/*
 * Declares a private composable for the workout preview screen that holds no state of its own. It
 * takes everything the screen shows as parameters: title, progress, summary, list items, warm-up
 * and cool-down switches, treadmill choice, cast state and selected block. Every user action goes
 * back out through the callbacks, typed by the value each one carries: a BlockType for routine and
 * section clicks, a Boolean for the two toggles, and a treadmill type for the treadmill choice.
 */
package tech.torravel.walkfit.features.workout.ui.preview

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.PersistentList
import tech.torravel.walkfit.common.models.workout.enums.BlockType
import tech.torravel.walkfit.features.workout.ui.preview.models.WorkoutPreviewListItem
import tech.torravel.walkfit.chromecast.model.ChromeCastState
import tech.torravel.walkfit.features.workout.ui.preview.models.WorkoutBlocksEnabledData
import tech.torravel.walkfit.features.workout.ui.preview.models.WorkoutPreviewSummaryData
import tech.torravel.walkfit.features.workout.ui.preview.models.WorkoutTreadmillData

/**
 * Forwards every argument unchanged to WorkoutPreviewScreenContent. blocksEnabled holds null for a
 * block the workout does not have.
 */
@Composable
private fun WorkoutPreviewContent(
    title: String,
    progress: Float,
    summary: WorkoutPreviewSummaryData?,
    isButtonEnabled: Boolean,
    isChromeCastEnabled: Boolean,
    previewItems: PersistentList<WorkoutPreviewListItem>,
    onButtonClick: () -> Unit,
    blocksEnabled: WorkoutBlocksEnabledData,
    treadmillData: WorkoutTreadmillData?,
    onRoutineClick: ActionCallback<BlockType>,
    onSectionClick: ActionCallback<BlockType>,
    onCoolDownToggle: ActionCallback<Boolean>,
    onTreadmillSelected: ActionCallback<WorkoutTreadmillData.Type>,
    onBackClick: () -> Unit,
    onCastClick: () -> Unit,
    chromeCastState: ChromeCastState,
    onWarmUpToggle: ActionCallback<Boolean>,
    selectedBlockIndex: Int?,
    modifier: Modifier = Modifier
) {
    // Arguments are passed by name, so reordering parameters in either signature cannot silently
    // swap same-typed callbacks such as onRoutineClick and onSectionClick or onCoolDownToggle and
    // onWarmUpToggle. Null summary, treadmillData or selectedBlockIndex reach the screen content
    // as null, and modifier is the only parameter given a default here.
    WorkoutPreviewScreenContent(
        title = title,
        progress = progress,
        summary = summary,
        isButtonEnabled = isButtonEnabled,
        isChromeCastEnabled = isChromeCastEnabled,
        previewItems = previewItems,
        onButtonClick = onButtonClick,
        blocksEnabled = blocksEnabled,
        treadmillData = treadmillData,
        onRoutineClick = onRoutineClick,
        onSectionClick = onSectionClick,
        onCoolDownToggle = onCoolDownToggle,
        onTreadmillSelected = onTreadmillSelected,
        onBackClick = onBackClick,
        onCastClick = onCastClick,
        chromeCastState = chromeCastState,
        onWarmUpToggle = onWarmUpToggle,
        selectedBlockIndex = selectedBlockIndex,
        modifier = modifier
    )
}
