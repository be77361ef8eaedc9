/*
 * Builds per-day summaries of stored activity records, with each day holding a list of splits.
 * loadDailyActivities fetches the records on the IO dispatcher and asks
 * FindBestAggregationPeriodInteractor for a split period. It then feeds the records through
 * AggregateActivityInteractor, whose callback files each aggregated entry under its calendar date
 * in a mutable accumulator. When aggregation finishes, the accumulators are converted to
 * AggregatedDailyActivity values with parsed dates.
 */
package tech.torravel.fitapps_data_manager.domain.interactors

import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import tech.torravel.fitapps_data_manager.data.repository.ActivityRepository
import tech.torravel.fitapps_data_manager.domain.model.ActivitySource
import tech.torravel.fitapps_data_manager.domain.model.AggregatedActivityPeriodSplit
import tech.torravel.fitapps_data_manager.domain.model.AggregatedDailyActivity
import tech.torravel.fitapps_data_manager.domain.model.AggregationPeriod
import tech.torravel.fitapps_data_manager.utils.mutable_date_time.MutableDateTime

internal class GetDailyActivitiesInteractor(
    private val repository: ActivityRepository,
    private val aggregateActivityInteractor: AggregateActivityInteractor,
    private val findBestAggregationPeriodInteractor: FindBestAggregationPeriodInteractor
) {

    suspend fun loadDailyActivities(allowedSources: Set<String>, speedThreshold: Double): List<AggregatedDailyActivity> {
        return withContext(Dispatchers.IO) {
            // This fixed set of source names is passed to the DAO query together with the caller's
            // allowedSources.
            val trackedSources = setOf(
                ActivitySource.Phone,
                ActivitySource.PassiveWearOs,
                ActivitySource.FitBit,
                ActivitySource.GoogleFit,
                ActivitySource.App
            ).map { it.name }.toSet()

            val activities = repository.database.activityDao().getActivitiesBySources(allowedSources, trackedSources)
            // Checks for cancellation after the query so that a cancelled caller does not go on to
            // aggregation.
            ensureActive()

            if (activities.isEmpty()) {
                return@withContext emptyList()
            }

            val dailyActivities = mutableListOf<MutableAggregatedDailyActivity>()
            // Remembers the day last written to, so consecutive entries with the same date skip
            // the linear search of dailyActivities.
            var prevDailyActivity: MutableAggregatedDailyActivity? = null

            val period = findBestAggregationPeriodInteractor.detectAggregationPeriod(activities)
            aggregateActivityInteractor.aggregate(activities, period) { activityAggregationEntry ->
                val mutableDateTime = MutableDateTime.create(activityAggregationEntry.dateTime)
                val currentDate = mutableDateTime.datePart
                if (prevDailyActivity?.date != currentDate) {
                    // Searches all days because an entry may return to a date seen earlier. A new
                    // day is appended only when none matches, so each date appears once, in
                    // first-seen order.
                    prevDailyActivity = dailyActivities.find { it.date == currentDate }
                    if (prevDailyActivity == null) {
                        prevDailyActivity = MutableAggregatedDailyActivity(
                            date = currentDate,
                            splitPeriod = period,
                            splits = ArrayList()
                        ).also { dailyActivities += it }
                    }
                }
                // This is non-null here because the block above assigns a value whenever the date
                // changed.
                prevDailyActivity!!.splits += AggregatedActivityPeriodSplit(
                    distance = activityAggregationEntry.distance,
                    calories = activityAggregationEntry.calories,
                    steps = activityAggregationEntry.steps,
                    time = activityAggregationEntry.activities.count { it.distance * 3.6 >= speedThreshold }.toLong(),
                    dateTime = mutableDateTime.getFormattedDateTime()
                )
            }

            dailyActivities.map {
                AggregatedDailyActivity(
                    date = LocalDate.parse(it.date),
                    splitPeriod = it.splitPeriod,
                    splits = it.splits
                )
            }
        }
    }

    /**
     * Accumulator with a growable splits list, used only during aggregation. The date stays the
     * string from MutableDateTime until the final conversion.
     */
    data class MutableAggregatedDailyActivity(
        val date: String,
        val splitPeriod: AggregationPeriod,
        val splits: ArrayList<AggregatedActivityPeriodSplit>
    )
}
