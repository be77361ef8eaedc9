/*
 * Draws one row of the workout preview list, chosen by index. Block entries become section
 * headers. Exercise entries become exercise rows whose image and name taps report the exercise's
 * block type. Both kinds share one placement animation, so rows slide into their new spots when
 * the list changes.
 */
package tech.torravel.walkfit.features.workout.ui.preview

import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import tech.torravel.walkfit.features.workout.ui.preview.components.WorkoutPreviewBlockSectionHeader
import tech.torravel.walkfit.features.workout.ui.preview.components.WorkoutPreviewExerciseListItem
import tech.torravel.walkfit.features.workout.ui.preview.models.WorkoutPreviewListItem
import tech.torravel.walkfit.common.models.workout.enums.BlockType

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun LazyItemScope.WorkoutPreviewListItemContent(
    items: List<WorkoutPreviewListItem>,
    onBlockClick: ActionCallback<BlockType>,
    onExerciseInfoClick: ActionCallback<BlockType>,
    index: Int,
) {
        // The index must lie within items, or this lookup throws.
        val previewItem = items[index]
        // animateItemPlacement is only reachable inside LazyItemScope, which is why this function
        // is an extension on it. The tween moves a keyed row to its new position over 300 ms.
        val modifier = Modifier.animateItemPlacement(
                animationSpec = tween(
                    durationMillis = 300
                )
            )
        // Any subtype other than Block or Exercise draws nothing.
        when (previewItem) {
            is WorkoutPreviewListItem.Block -> {
                WorkoutPreviewBlockSectionHeader(previewItem, modifier)
            }

            is WorkoutPreviewListItem.Exercise -> {
                // Remembering the handler, keyed on the callback and the item, keeps the same
                // instance across recompositions, so the row sees unchanged parameters. A new item
                // or callback builds a new handler.
                val onBlockClickLambda = remember(onBlockClick, previewItem) {
                    WorkoutPreviewBlockClick(onBlockClick, previewItem)
                }
                val onExerciseInfoClickLambda = remember(onExerciseInfoClick, previewItem) {
                    WorkoutPreviewBlockInfoClick(onExerciseInfoClick, previewItem)
                }

                // Image taps go to onBlockClick and name taps go to onExerciseInfoClick, both with
                // the same block type.
                WorkoutPreviewExerciseListItem(
                    item = previewItem,
                    onImageClick = onBlockClickLambda,
                    onNameClick = onExerciseInfoClickLambda,
                    modifier = modifier
                )
            }
        }
}
