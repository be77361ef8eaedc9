/*
 * Builds the workout preview screen body from a collapsing toolbar layout with two slots. The top
 * bar slot holds the title, back, cast and optional info actions. The content slot holds the
 * preview list and the continue button. Every parameter is forwarded unchanged to one of the two
 * slots. The layout hands each slot a float, so both can adapt to how far the header has
 * collapsed.
 */
package tech.torravel.walkfit.features.workout.ui.preview

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import tech.torravel.fitapps_compose_core.extensions.statusBarHeight
import tech.torravel.fitapps_compose_material2.ui.CollapsingToolbarLayout
import tech.torravel.walkfit.chromecast.model.ChromeCastState
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.features.workout.ui.preview.models.WorkoutBlocksEnabledData
import tech.torravel.walkfit.features.workout.ui.preview.models.WorkoutPreviewListItem
import tech.torravel.walkfit.features.workout.ui.preview.models.WorkoutPreviewSummaryData
import tech.torravel.walkfit.features.workout.ui.preview.models.WorkoutTreadmillData
import kotlinx.collections.immutable.PersistentList
import tech.torravel.walkfit.common.models.workout.enums.BlockType

@Composable
internal fun WorkoutPreviewScreenContentBody(
    title: String,
    isChromeCastEnabled: Boolean,
    chromeCastState: ChromeCastState,
    onBackClick: () -> Unit,
    onCastClick: () -> Unit,
    summary: WorkoutPreviewSummaryData?,
    selectedBlockIndex: Int?,
    treadmill: WorkoutTreadmillData?,
    onWarmUpToggle: ActionCallback<Boolean>,
    blocksEnabled: WorkoutBlocksEnabledData,
    onCoolDownToggle: ActionCallback<Boolean>,
    onTreadmillSelected: ActionCallback<WorkoutTreadmillData.Type>,
    previewItems: PersistentList<WorkoutPreviewListItem>,
    onRoutineClick: ActionCallback<BlockType>,
    onSectionClick: ActionCallback<BlockType>,
    progress: Float,
    isButtonEnabled: Boolean,
    onButtonClick: () -> Unit,
    onInfoClick: (() -> Unit)? = null,
) {
        // The expanded height is two app bar heights plus the status bar. For example, a 56 dp bar
        // and a 24 dp status bar give 136 dp.
        val maxHeight = Dimens.AppBar.height * 2 + statusBarHeight()
        // The collapsed height keeps one app bar plus the status bar, so the header shrinks by
        // exactly one bar height (136 dp to 80 dp in the same example).
        val minHeight = Dimens.AppBar.height + statusBarHeight()

        // This lambda is the whole top bar slot, not only the back action. The layout's collapse
        // value is passed on as collapsePercentage, and onInfoClick stays null unless the caller
        // supplies it.
        val onBackClickLambda: @Composable BoxScope.(Float) -> Unit = { collapseProgress ->
            WorkoutPreviewTopBarContent(
                collapsePercentage = collapseProgress,
                title = title,
                isChromeCastEnabled = isChromeCastEnabled,
                chromeCastState = chromeCastState,
                onBackClick = onBackClick,
                onCastClick = onCastClick,
                onInfoClick = onInfoClick,
            )
        }

        // Content slot: the collapse value is forwarded as collapseFraction. progress,
        // isButtonEnabled and onButtonClick drive the bottom button, and the remaining arguments
        // feed the list builder.
        val onToolbarContentLambda: @Composable BoxScope.(Float) -> Unit = { collapseFraction ->
          WorkoutPreviewToolbarContent(
            collapseFraction = collapseFraction,
            summary = summary,
            selectedBlockIndex = selectedBlockIndex,
            treadmill = treadmill,
            onWarmUpToggle = onWarmUpToggle,
            blocksEnabled = blocksEnabled,
            onCoolDownToggle = onCoolDownToggle,
            onTreadmillSelected = onTreadmillSelected,
            previewItems = previewItems,
            onRoutineClick = onRoutineClick,
            onSectionClick = onSectionClick,
            progress = progress,
            isButtonEnabled = isButtonEnabled,
            onButtonClick = onButtonClick
          )
        }
        // The layout receives both heights and both slots, and it decides the collapse value each
        // slot gets.
        CollapsingToolbarLayout(
            maxHeight = maxHeight,
            minHeight = minHeight,
            topBar = onBackClickLambda,
            content = onToolbarContentLambda,
        )
}
