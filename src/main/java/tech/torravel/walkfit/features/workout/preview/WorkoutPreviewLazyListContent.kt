/*
 * Fills a lazy list with the workout preview rows in a fixed order: a summary row, an optional
 * treadmill row, an optional switches row, then one row per entry of the blocks list. Each row's
 * content is wrapped in a composable lambda instance that holds only the data and callbacks that
 * row needs, so rows stay independent of each other. An instance is built from fixed inputs and
 * keeps no state of its own, so it can be invoked again with a fresh scope.
 */
package tech.torravel.walkfit.features.workout.preview

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlinx.collections.immutable.PersistentList
import tech.torravel.walkfit.features.workout.preview.models.WorkoutBlocksEnabledData
import tech.torravel.walkfit.features.workout.preview.models.WorkoutPreviewSummaryData
import tech.torravel.walkfit.features.workout.preview.models.WorkoutTreadmillData
import tech.torravel.walkfit.common.models.workout.enums.BlockType

internal class WorkoutPreviewLazyListContent(
    private val treadmillData: WorkoutTreadmillData?,
    private val blocksEnabledData: WorkoutBlocksEnabledData?,
    private val blocks: PersistentList<Any>,
    private val summaryData: WorkoutPreviewSummaryData,
    private val onTreadmillClick: (WorkoutTreadmillData) -> Unit,
    private val onFirstSwitchToggle: (isChecked: Boolean) -> Unit,
    private val onSecondSwitchToggle: (isChecked: Boolean) -> Unit,
    private val onBlockClick: (BlockType) -> Unit,
    private val onBlockLongClick: (BlockType) -> Unit,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // The summary row is always added and always comes first; its fixed key keeps it
        // identified across list updates.
        scope.item(
            key = "summary",
            content = composableLambdaInstance(
                -121933023,
                true, WorkoutPreviewSummaryItemContent(summaryData)
            )
        )
        // A null treadmill value adds no row at all, so the switches row, if any, then follows the
        // summary directly.
        treadmillData?.let {
            scope.item(
                key = "treadmill",
                content = composableLambdaInstance(
                    953926332,
                    true,
                    WorkoutPreviewTreadmillItemContent(it, onTreadmillClick)
                )
            )
        }
        blocksEnabledData?.let {
            // The first two components are bound as the warm-up and cool-down flags, and either
            // may be null.
            val (isWarmUpEnabled, isCoolDownEnabled) = it
            // The switches row is shown only when at least one switch is available
            if (isWarmUpEnabled != null || isCoolDownEnabled != null)
                scope.item(
                    key = "switches",
                    content = composableLambdaInstance(
                        1149880947,
                        true,
                        WorkoutPreviewSwitchesItemContent(
                            it,
                            onFirstSwitchToggle,
                            onSecondSwitchToggle
                        )
                    )
                )
        }
        // Every blocks entry becomes one row, with keys and content types computed per index from
        // the same list; an empty list adds no rows.
        scope.items(
            count = blocks.size,
            key = WorkoutPreviewBlocksKeyLambda(blocks),
            contentType = WorkoutPreviewBlocksContentTypeLambda(blocks),
            itemContent = composableLambdaInstance(
                -632812321,
                true,
                WorkoutPreviewBlocksItemContent(blocks, onBlockClick, onBlockLongClick)
            )
        )
    }
}
