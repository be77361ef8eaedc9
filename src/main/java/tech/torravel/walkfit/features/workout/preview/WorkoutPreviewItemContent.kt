/*
 * Composes one lazy-list row by index from the stored list: block entries become section headers
 * and exercise entries become exercise rows whose info and block clicks carry that exercise's
 * block type.
 */
package tech.torravel.walkfit.features.workout.preview

import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.PersistentList
import tech.torravel.walkfit.common.models.workout.enums.BlockType
import tech.torravel.walkfit.features.workout.preview.components.WorkoutPreviewBlockSectionHeader
import tech.torravel.walkfit.features.workout.preview.components.WorkoutPreviewExerciseListItem
import tech.torravel.walkfit.features.workout.preview.models.WorkoutPreviewListItem

@OptIn(ExperimentalFoundationApi::class)
class WorkoutPreviewItemContent(
    private val list: PersistentList<WorkoutPreviewListItem>,
    private val onBlockClick: (BlockType) -> Unit,
    private val onBlockInfoClick: (BlockType) -> Unit,
) : @Composable LazyItemScope.(Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, p1: Int) {
        // Any item kind other than block or exercise composes nothing.
        when (val item = list[p1]) {
            is WorkoutPreviewListItem.Block -> WorkoutPreviewBlockSectionHeader(
                model = item,
                modifier = with(scope) { Modifier.animateItemPlacement(animationSpec = tween(300)) },
            )
            is WorkoutPreviewListItem.Exercise -> WorkoutPreviewExerciseListItem(
                model = item,
                onBlockClick = { onBlockClick(item.exercise.blockType) },
                onBlockInfoClick = { onBlockInfoClick(item.exercise.blockType) },
                modifier = with(scope) { Modifier.animateItemPlacement(animationSpec = tween(300)) },
            )
            else -> Unit
        }
    }
}
