package tech.torravel.walkfit.features.workout.ui.preview

import androidx.compose.runtime.Composable
import tech.torravel.fitapps_compose_core.extensions.statusBar
import tech.torravel.fitapps_compose_material2.ui.CollapsingToolbarLayout
import tech.torravel.walkfit.chromecast.model.ChromeCastState
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.features.workout.ui.preview.models.WorkoutBlocksEnabledData
import tech.torravel.walkfit.features.workout.ui.preview.models.WorkoutPreviewListItem
import tech.torravel.walkfit.features.workout.ui.preview.models.WorkoutPreviewSummaryData
import tech.torravel.walkfit.features.workout.ui.preview.models.WorkoutTreadmillData
import kotlinx.collections.immutable.PersistentList

/**
 * Builds the workout preview screen. The top bar is the collapsing toolbar, and the list with its
 * bottom button is the content below it.
 */
internal class WorkoutPreviewScreenContentLambda(
    private val title: String,
    private val isChromeCastEnabled: Boolean,
    private val chromeCastState: ChromeCastState?,
    private val onBackClick: () -> Unit,
    private val onCastClick: () -> Unit,
    private val summary: WorkoutPreviewSummaryData,
    private val selectedBlockIndex: Int?,
    private val treadmill: WorkoutTreadmillData,
    private val onWarmUpToggle: ActionCallback,
    private val blocksEnabled: WorkoutBlocksEnabledData,
    private val onCoolDownToggle: ActionCallback,
    private val onMusicToggle: ActionCallback,
    private val previewItems: PersistentList<WorkoutPreviewListItem>,
    private val onRoutineClick: ActionCallback,
    private val onSectionClick: ActionCallback,
    private val progress: Float,
    private val isButtonEnabled: Boolean,
    private val onButtonClick: () -> Unit,
) : @Composable ()->Unit {

    @Composable
    override fun invoke() {
        // Expanded height is two app bars plus the status bar, and collapsed height is one app bar
        // plus the status bar. Collapsing therefore removes exactly one app-bar height. For
        // example, a 56 dp bar with a 24 dp status bar gives 136 dp expanded and 80 dp collapsed.
        val maxHeight = Dimens.AppBar.height * 2 + statusBar()
        val minHeight = Dimens.AppBar.height + statusBar()

        // This holds the top bar content and is passed as the toolbar, despite the variable name.
        val onBackClickLambda = WorkoutPreviewScreenContentTopBar(
            title = title,
            isChromeCastEnabled = isChromeCastEnabled,
            chromeCastState = chromeCastState,
            onBackClick = onBackClick,
            onCastClick = onCastClick
        )

        // All list and button state is forwarded as-is. The content remembers its list only on the
        // list-related values, so progress changes don't rebuild the list.
        val onToolbarContentLambda = WorkoutPreviewToolbarContent(
            summary = summary,
            selectedBlockIndex = selectedBlockIndex,
            treadmill = treadmill,
            onWarmUpToggle = onWarmUpToggle,
            blocksEnabled = blocksEnabled,
            onCoolDownToggle = onCoolDownToggle,
            onMusicToggle = onMusicToggle,
            previewItems = previewItems,
            onRoutineClick = onRoutineClick,
            onSectionClick = onSectionClick,
            progress = progress,
            isButtonEnabled = isButtonEnabled,
            onButtonClick = onButtonClick
        )
        CollapsingToolbarLayout(
            maxHeight = maxHeight,
            minHeight = minHeight,
            toolbar = onBackClickLambda,
            content = onToolbarContentLambda,
        )
    }

}
