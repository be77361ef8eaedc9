/*
 * Re-enters the workout preview screen composable with the same arguments it first received
 * whenever the composer asks for that scope to recompose. Every screen input, the modifier and
 * three change flag words are kept as fields, so a later call repeats the original one without the
 * caller being involved. Only the composer is taken from the invoke call.
 */
package tech.torravel.walkfit.features.workout.preview

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.PersistentList
import tech.torravel.walkfit.chromecast.model.ChromeCastState
import tech.torravel.walkfit.common.models.workout.enums.BlockType
import tech.torravel.walkfit.features.workout.preview.models.WorkoutBlocksEnabledData
import tech.torravel.walkfit.features.workout.preview.models.WorkoutPreviewSummaryData
import tech.torravel.walkfit.features.workout.preview.models.WorkoutTreadmillData

/**
 * Every value is passed to the screen function by position, so the argument order in invoke must
 * match that function's parameter list exactly.
 */
internal class WorkoutPreviewScreenContentRecompose(
    private val title: String,
    private val progress: Float,
    private val summaryData: WorkoutPreviewSummaryData,
    private val isChromecastVisible: Boolean,
    private val isEnabled: Boolean,
    private val blocks: PersistentList<Any>,
    private val onStartClick: () -> Unit,
    private val blocksEnabledData: WorkoutBlocksEnabledData?,
    private val treadmillData: WorkoutTreadmillData?,
    private val onTreadmillClick: (WorkoutTreadmillData) -> Unit,
    private val onFirstSwitchToggle: (Boolean) -> Unit,
    private val onSecondSwitchToggle: (Boolean) -> Unit,
    private val onBlockClick: (BlockType) -> Unit,
    private val onBackClick: () -> Unit,
    private val onChromecastClick: () -> Unit,
    private val chromeCastState: ChromeCastState,
    private val onBlockLongClick: (BlockType) -> Unit,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        return WorkoutPreviewScreenContent(
            title,
            progress,
            summaryData,
            isChromecastVisible,
            isEnabled,
            blocks,
            onStartClick,
            blocksEnabledData,
            treadmillData,
            onTreadmillClick,
            onFirstSwitchToggle,
            onSecondSwitchToggle,
            onBlockClick,
            onBackClick,
            onChromecastClick,
            chromeCastState,
            onBlockLongClick,
            modifier,
        )
    }
}
