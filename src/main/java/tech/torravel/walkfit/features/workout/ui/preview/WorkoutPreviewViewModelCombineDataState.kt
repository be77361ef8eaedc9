/*
 * Builds the preview screen's data state from ten upstream flows. Once every flow has emitted at
 * least once, each new emission from any of them reads the latest values by position, casts them
 * to their types and packs them into one WorkoutPreviewState.Data.
 */
package tech.torravel.walkfit.features.workout.ui.preview

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.collections.immutable.PersistentList
import tech.torravel.walkfit.chromecast.model.ChromeCastState
import tech.torravel.walkfit.features.workout.ui.preview.models.WorkoutBlocksEnabledData
import tech.torravel.walkfit.features.workout.ui.preview.models.WorkoutPreviewListItem
import tech.torravel.walkfit.features.workout.ui.preview.models.WorkoutPreviewState
import tech.torravel.walkfit.features.workout.ui.preview.models.WorkoutPreviewSummaryData

/**
 * The order of flows is part of the contract. Indexes 0 to 9 must hold, in turn, the info-button
 * flag, name, summary, daily progress increase, enabled-blocks data, block items, description,
 * loading flag, download progress and cast state. A value of another type throws
 * ClassCastException, and fewer than ten flows fail on indexing.
 */
internal class WorkoutPreviewViewModelCombineDataState(
    val flows: Array<Flow<Any?>>,
) : Flow<WorkoutPreviewState.Data> {
    override suspend fun collect(collector: FlowCollector<WorkoutPreviewState.Data>) {
        // Each collect call starts a new combine over the same flows, so separate collectors share
        // no state.
        combine(
            flows = flows,
            transform = {
                val showInfoButton = it[0] as Boolean
                val workoutName = it[1] as String
                val workoutSummaryData = it[2] as WorkoutPreviewSummaryData
                val dailyGoalProgressIncrease = it[3] as Int
                val workoutBlocksEnabledData = it[4] as WorkoutBlocksEnabledData
                val blockItems = it[5] as PersistentList<WorkoutPreviewListItem>
                val workoutDescription = it[6] as String
                val isLoading = it[7] as Boolean
                val downloadingProgress = it[8] as Float
                val chromeCastState = it[9] as ChromeCastState

                // Only a positive increase is shown
                val dailyGoalProgressIncreaseNullable = dailyGoalProgressIncrease.takeIf { it > 0 }
                WorkoutPreviewState.Data(
                    showInfoButton = showInfoButton,
                    workoutName = workoutName,
                    dailyProgressIncrease = dailyGoalProgressIncreaseNullable,
                    workoutBlocksEnabledData = workoutBlocksEnabledData,
                    summary = workoutSummaryData,
                    items = blockItems,
                    workoutDescription = workoutDescription,
                    isLoading = isLoading,
                    downloadingProgress = downloadingProgress,
                    chromeCastState = chromeCastState,
                )
            },
        ).collect(collector)
    }
}
