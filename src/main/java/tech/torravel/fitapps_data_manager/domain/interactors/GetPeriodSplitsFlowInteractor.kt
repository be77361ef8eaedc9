/*
 * Builds a live list of activity totals, one per group of time ranges: per-second activities
 * loaded for activityPeriods from the default sources are combined with periods, whose bounds are
 * first turned into formatted date-time strings. Whenever either input emits a changed value, each
 * group filters the latest activities to those inside any of its ranges and sums them through
 * aggregateActivityInteractor. Nothing is emitted until both flows have emitted once, and all
 * mapping runs on Dispatchers.Default.
 */
package tech.torravel.fitapps_data_manager.domain.interactors

import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import tech.torravel.fitapps_core.extention.toDateTimeString
import tech.torravel.fitapps_data_manager.domain.model.ActivitySource
import tech.torravel.fitapps_data_manager.domain.model.AggregatedActivityPeriodSplit

class GetPeriodSplitsFlowInteractor(
    private val getActivitiesFlowForPeriodsInteractor: GetActivitiesFlowForPeriodsInteractor,
    private val aggregateActivityInteractor: AggregateActivityInteractor,
) {
    fun getPeriodSplits(
        activityPeriods: Flow<List<Pair<LocalDateTime, LocalDateTime>>>,
        periods: Flow<List<List<Pair<LocalDateTime, LocalDateTime>>>>,
    ): Flow<List<AggregatedActivityPeriodSplit>> {
        // distinctUntilChanged here and on splits skips the whole regrouping when an upstream
        // emits a list equal to the previous one.
        val activitiesFlow = getActivitiesFlowForPeriodsInteractor(
            activityPeriods,
            sources = ActivitySource.getDefaultSources()
        ).flowOn(Dispatchers.Default).distinctUntilChanged()

        // Only the end bound has a trailing "+" stripped; both bounds must share the activities'
        // string format, because containment below is tested by string order.
        val splits = periods.map { periodsSplits: List<List<Pair<LocalDateTime, LocalDateTime>>> ->
            periodsSplits.map { split ->
                split.map { (first, second) ->
                    first.toDateTimeString() to second.toDateTimeString().removeSuffix("+")
                }
            }
        }.flowOn(Dispatchers.Default).distinctUntilChanged()

        return activitiesFlow
            .combine(splits) { perSecondActivities, splits ->
                splits.mapNotNull { currentSplit ->
                    // Timestamps are compared as formatted strings against the split bounds
                    val perSecondByCurrentSplit = perSecondActivities.filter { perSecondActivity ->
                        currentSplit.any {
                            // Bounds are inclusive on both ends, and a second that falls inside
                            // two ranges of the same group is still counted once, since filter
                            // keeps each activity at most once.
                            perSecondActivity.dateTime >= it.first && perSecondActivity.dateTime <= it.second
                        }
                    }
                    var totalDistance = 0.0
                    var totalTime = 0L
                    var totalCaloriesCount = 0.0
                    var totalStepsCount = 0.0
                    var datetime: String? = null
                    aggregateActivityInteractor.aggregate(
                        activities = perSecondByCurrentSplit,
                        aggregationPeriod = null,
                        onAggregated = {
                            totalDistance += it.distance
                            totalTime += it.time
                            totalCaloriesCount += it.calories
                            totalStepsCount += it.steps
                            datetime = it.dateTime
                        }
                    )
                    // A null datetime means the aggregation callback never ran, and mapNotNull
                    // drops that group, so the result can be shorter than periods and is not
                    // index-aligned with it.
                    datetime?.let { timestamp ->
                        AggregatedActivityPeriodSplit(
                            distance = totalDistance,
                            time = totalTime,
                            calories = totalCaloriesCount,
                            steps = totalStepsCount,
                            dateTime = timestamp
                        )
                    }
                }
            }
            .flowOn(Dispatchers.Default)
    }
}
