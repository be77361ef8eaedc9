/*
 * Fills the collapsing toolbar's content slot with a lazy list of the workout preview, and a
 * continue button pinned to the bottom on top of it. WorkoutPreviewListBuilder produces the list
 * body from the summary, switch states, treadmill choice and items. The body is remembered, so it
 * is only rebuilt when one of those inputs changes. The list's bottom padding reserves the
 * button's area, so the last rows can scroll clear of it, and the button's gradient background
 * fades the list out beneath it.
 */
package tech.torravel.walkfit.features.workout.ui.preview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import kotlinx.collections.immutable.PersistentList
import tech.torravel.walkfit.common.models.workout.enums.BlockType
import tech.torravel.fitapps_compose_core.extensions.navigationBarsHeight
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.LinearProgressButton
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.features.workout.ui.preview.models.WorkoutBlocksEnabledData
import tech.torravel.walkfit.features.workout.ui.preview.models.WorkoutPreviewListItem
import tech.torravel.walkfit.features.workout.ui.preview.models.WorkoutPreviewSummaryData
import tech.torravel.walkfit.features.workout.ui.preview.models.WorkoutTreadmillData

@Suppress("UNUSED_PARAMETER")
@Composable
internal fun BoxScope.WorkoutPreviewToolbarContent(
    collapseFraction: Float,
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
    isButtonEnabled : Boolean,
    onButtonClick: () -> Unit,
) {
        // Leaves room below the list for the bottom button and its vertical padding
        val contentPadding = PaddingValues(
            bottom = navigationBarsHeight() +
                    (2 * 32.dp +
                    Dimens.Button.height +
                    16.dp)
        )
        // The keys cover every input the builder reads, so the list gets the same content object
        // until data or a callback changes. progress, isButtonEnabled and onButtonClick are left
        // out because only the button uses them, so a changing progress value does not rebuild the
        // list body.
        val prevListState = remember(
            summary,
            selectedBlockIndex,
            treadmill,
            onWarmUpToggle,
            blocksEnabled,
            onCoolDownToggle,
            onTreadmillSelected,
            previewItems,
            onRoutineClick,
            onSectionClick
        ) {
            // Arguments are renamed on the way in: selectedBlockIndex becomes progress,
            // onRoutineClick becomes onImageClick, and onSectionClick becomes onNameClick.
            WorkoutPreviewListBuilder(
                summary = summary,
                blocksEnabled = blocksEnabled,
                progress = selectedBlockIndex,
                treadmill = treadmill,
                onWarmUpChanged = onWarmUpToggle,
                onCoolDownChanged = onCoolDownToggle,
                onTreadmillChanged = onTreadmillSelected,
                items = previewItems,
                onImageClick = onRoutineClick,
                onNameClick = onSectionClick,
            )
        }
        // The remembered builder is passed as the LazyListScope content block, and the list runs
        // it to declare its rows.
        LazyColumn(
            contentPadding = contentPadding,
            content = prevListState
        )

            // Because the button is declared after the list in the same box, it draws on top, and
            // align pins it to the bottom centre. The background comes before both paddings, so
            // the gradient also covers the navigation bar and the 32 dp margins. The list padding
            // mirrors this: with a 48 dp button and a 24 dp navigation bar, it is 24 + 64 + 48 +
            // 16 = 152 dp.
            LinearProgressButton(
                progress = progress,
                enabled = isButtonEnabled,
                onClick = onButtonClick,
                text = stringResource(id = R.string.bmi_section_continue),
                modifier = Modifier.align(Alignment.BottomCenter)
                    .background(
                        brush = Brush.verticalGradient(
                            listOf(
                                Color.Transparent,
                                MaterialTheme.colors.background,
                                MaterialTheme.colors.background
                            )
                        )
                    )
                    .navigationBarsPadding()
                    .padding(horizontal = 16.dp, vertical = 32.dp)
                    .fillMaxWidth(1f)
            )

}
