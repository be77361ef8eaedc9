/*
 * Fills a LazyListScope for the workout preview with up to four fixed rows, each emitted only when
 * its data is present, followed by one row per entry of items. The five callbacks are never called
 * here; they are only passed through to the row composables.
 */
package tech.torravel.walkfit.features.workout.ui.preview

import androidx.compose.foundation.lazy.LazyListScope
import kotlinx.collections.immutable.PersistentList
import tech.torravel.walkfit.common.models.workout.enums.BlockType
import tech.torravel.walkfit.features.workout.ui.preview.models.WorkoutBlocksEnabledData
import tech.torravel.walkfit.features.workout.ui.preview.models.WorkoutPreviewListItem
import tech.torravel.walkfit.features.workout.ui.preview.models.WorkoutPreviewSummaryData
import tech.torravel.walkfit.features.workout.ui.preview.models.WorkoutTreadmillData

internal class WorkoutPreviewListBuilder(
    val progress: Int?,
    val treadmill: WorkoutTreadmillData?,
    val blocksEnabled: WorkoutBlocksEnabledData,
    val items: PersistentList<WorkoutPreviewListItem>,
    val summary: WorkoutPreviewSummaryData?,
    val onTreadmillChanged: ActionCallback<WorkoutTreadmillData.Type>,
    val onWarmUpChanged: ActionCallback<Boolean>,
    val onCoolDownChanged: ActionCallback<Boolean>,
    val onImageClick: ActionCallback<BlockType>,
    val onNameClick: ActionCallback<BlockType>,
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        scope.apply {
            // The summary row comes first. The fixed keys must not match any list item's key.
            summary?.let { item(key = "summary") { WorkoutPreviewSummaryItem(it) } }

            // A null progress or treadmill value drops its row, but a progress of 0 still shows.
            progress?.let { item(key = "progress") { WorkoutPreviewIndoorItem(it) } }
            treadmill?.let { item(key = "treadmill") { WorkoutPreviewTreadmillItem(it, onTreadmillChanged) } }
            // The switches row is shown only when at least one of the blocks is present
            blocksEnabled.takeIf { (it.isWarmUpEnabled != null) || (it.isCoolDownEnabled != null) }
                ?.let { item(key = "switches") { WorkoutPreviewSwitchesItem(it, onWarmUpChanged, onCoolDownChanged) } }

            // Each row's key and content type are read from the item itself through
            // WorkoutPreviewMappers selectors 1 and 2, so Compose can keep item state and reuse
            // compositions when rows move. A fresh mapper is created for each lookup.
            items(
                count = items.size,
                key = { index -> items[index].let(WorkoutPreviewMappers(1)) as Any },
                contentType = { index -> items[index].let(WorkoutPreviewMappers(2)) },
                itemContent = { index -> WorkoutPreviewListItemContent(items, onImageClick, onNameClick, index) },
            )
        }
    }
}
