/*
 * Walks time-sorted local activity rows, groups them into consecutive periods and, for each
 * period, reports the rows of the one source with the most steps. Rows are bucketed per source in
 * a map. Each time the period key changes, and once at the end, the map is flushed through
 * notifyBestPeriod. A mutable reference carries the current key across those calls.
 */
package tech.torravel.fitapps_data_manager.domain.interactors

import kotlin.jvm.internal.Ref
import tech.torravel.fitapps_data_manager.data.local.db.activity.ActivityLocaltimeDatabaseView
import tech.torravel.fitapps_data_manager.domain.model.ActivitySource
import tech.torravel.fitapps_data_manager.domain.model.AggregatedActivityPerPeriod
import tech.torravel.fitapps_data_manager.domain.model.AggregationPeriod
import tech.torravel.fitapps_data_manager.utils.PeriodDateTimeConverter

public class AggregateActivityInteractor(
    private val findBestAggregationPeriodInteractor: FindBestAggregationPeriodInteractor
) {

    /**
     * Does nothing on an empty list. Otherwise it calls onAggregated once per period key, in
     * ascending time order. When aggregationPeriod is null, the period is chosen from the unsorted
     * input.
     */
    public fun aggregate(
        activities: List<ActivityLocaltimeDatabaseView>,
        aggregationPeriod: AggregationPeriod?,
        onAggregated: (AggregatedActivityPerPeriod) -> Unit
    ) {
        if (activities.isEmpty()) return

        val localActivities = activities.sortedBy { it.dateTime }
        val bestPeriod = aggregationPeriod
            ?: findBestAggregationPeriodInteractor.detectAggregationPeriod(activities)

        val sourceActivityMap: LinkedHashMap<String, MutableList<ActivityLocaltimeDatabaseView>> =
            linkedMapOf<String, MutableList<ActivityLocaltimeDatabaseView>>().apply {
                trackedSources.forEach {
                    put(it.name, mutableListOf())
                }
            }
        val bestAggregatedPeriod: Ref.ObjectRef<String?> = Ref.ObjectRef()
        val converter = PeriodDateTimeConverter()

        localActivities.forEach { activity ->
            val currentActivityPeriodDateTime = converter.toPeriodDateTime(
                dateTime = activity.dateTime,
                period = bestPeriod
            )

            // A key change closes the previous period: its best list is emitted, then every list
            // is cleared but kept. The first row only sets the key, because element starts null.
            if (bestAggregatedPeriod.element != currentActivityPeriodDateTime) {
                bestAggregatedPeriod.element?.let {
                    notifyBestPeriod(sourceActivityMap, bestAggregatedPeriod, onAggregated)
                    sourceActivityMap.forEach { (_, periodActivities) ->
                        periodActivities.clear()
                    }
                }
                bestAggregatedPeriod.element = currentActivityPeriodDateTime
            }

            // Rows tagged "app" are filed under "phone". A source matching no key is dropped by
            // the null-safe add.
            val source = when (activity.source) {
                "app" -> null
                else -> activity.source
            } ?: "phone"
            sourceActivityMap[source]?.add(activity)
        }

        // Emits the final period, which the loop never closes.
        notifyBestPeriod(sourceActivityMap, bestAggregatedPeriod, onAggregated)
    }

    private companion object {

        val trackedSources = arrayOf(
            ActivitySource.PassiveWearOs,
            ActivitySource.ExerciseWearOs,
            ActivitySource.Phone,
            ActivitySource.GoogleFit,
            ActivitySource.FitBit,
            ActivitySource.App,
        )

        // Reports the source list with the most steps for the current period.
        fun notifyBestPeriod(
            sourceActivityMap: LinkedHashMap<String, MutableList<ActivityLocaltimeDatabaseView>>,
            bestAggregatedPeriod: Ref.ObjectRef<String?>,
            onBestPeriodLoaded: (AggregatedActivityPerPeriod) -> Unit,
        ) {
            // On equal sums, maxByOrNull keeps the first list, so the earlier tracked source wins.
            // toList copies the rows because the lists are cleared afterwards.
            val bestActivity = sourceActivityMap.values.maxByOrNull { sourceActivities ->
                sourceActivities.sumOf { it.steps }
            }
            if (bestActivity != null) {
                bestAggregatedPeriod.element?.let {
                    onBestPeriodLoaded(
                        AggregatedActivityPerPeriod(
                            dateTime = it,
                            activities = bestActivity.toList()
                        )
                    )
                }
            }
        }
    }
}
