/*
 * Converts each day's activity splits into one-hour splits and saves them together with the list
 * of days they came from. A day whose splits are already ONE_HOUR passes through unchanged. Other
 * periods are either summed straight into hour buckets or, when they don't fit evenly, first
 * spread over one-minute splits and then summed. All of this runs on the IO dispatcher, and
 * addSplits hands its result to addSplitsFrom, which only forwards it to the repository.
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.splits

import it.czerwinski.android.hilt.annotations.Bound
import java.time.LocalDate
import javax.inject.Inject
import kotlin.math.floor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.torravel.fitapps_data_manager.domain.model.AggregatedActivityPeriodSplit
import tech.torravel.fitapps_data_manager.domain.model.AggregatedDailyActivity
import tech.torravel.fitapps_data_manager.domain.model.AggregationPeriod
import tech.torravel.fitapps_data_manager.utils.PeriodDateTimeConverter
import tech.torravel.fitapps_data_manager.utils.mutable_date_time.MutableDateTime
import tech.torravel.walkfit.data.history.daily_goals.repository.HistoryDailyGoalSplitsRepositoryImpl
import tech.torravel.walkfit.domain.history.daily_goals.interactors.splits.AddDailyActivitySplitsInteractor
import tech.torravel.walkfit.models.history.daily_goals.split.HistoryDailyGoalPeriodSplit

@Bound
class AddDailyActivitySplitsInteractorImpl @Inject internal constructor(
    private val repository: HistoryDailyGoalSplitsRepositoryImpl,
) : AddDailyActivitySplitsInteractor {

    override suspend fun addSplits(splits: List<*>) {
        val aggregatedDailyActivity = splits.filterIsInstance<AggregatedDailyActivity>()
        withContext(Dispatchers.IO) {
            // Every input day's date is collected, including days whose split list is empty.
            val dates = aggregatedDailyActivity.mapTo(ArrayList(aggregatedDailyActivity.size)) { it.date }
            val splits = aggregatedDailyActivity
                .asSequence()
                .flatMap {
                    val targetPeriod = AggregationPeriod.ONE_HOUR
                    val currentPeriod = it.splitPeriod
                    var reversedSplitsList = it.splits
                    if (currentPeriod != targetPeriod) {
                        val converter = PeriodDateTimeConverter()
                        // Splits that can't be merged into whole hours are first broken down into one-minute splits
                        if (targetPeriod.min < currentPeriod.min || targetPeriod.min % currentPeriod.min != 0) {
                            // For example, with a target of 60 minutes and 7-minute splits, 60 % 7
                            // is 4, so this branch runs; 15-minute splits divide 60 evenly and go
                            // straight to the merge below.
                            reversedSplitsList = reversedSplitsList.flatMap { split ->
                                val steps = split.steps / currentPeriod.min
                                val distance = split.distance / currentPeriod.min
                                val calories = split.calories / currentPeriod.min
                                val time = split.time
                                // Time is a Long, so it is split with a floor: a time of 100 over
                                // 7 minutes gives 14 per minute, and the first minute gets 100 - 6
                                // * 14 = 16, so the total stays 100.
                                val timePerMinute = floor(time.toFloat() / currentPeriod.min).toLong()
                                buildList(currentPeriod.min) {
                                    val dateTime = MutableDateTime.create(split.dateTime)
                                    repeat(currentPeriod.min) { index ->
                                        // The first minute also takes the remainder of the division
                                        val minuteTime = if (index == 0) {
                                            time - (currentPeriod.min - 1) * timePerMinute
                                        } else {
                                            timePerMinute
                                        }
                                        // Each new minute is stamped one minute earlier than the
                                        // one before, counting back from the split's own dateTime,
                                        // and is inserted at the front. The built list therefore
                                        // runs oldest first, and the minute built first, which
                                        // carries the remainder, ends up last.
                                        dateTime.setMinutes(dateTime.getMinutes() - 1)
                                        add(0, AggregatedActivityPeriodSplit(distance, minuteTime, calories, steps, dateTime.getFormattedDateTime()))
                                    }
                                }
                            }
                        }
                        // Splits whose dateTime converts to the same one-hour key are summed field
                        // by field; buildMap keeps first-seen key order, so the buckets come out
                        // in the order their first split appeared.
                        reversedSplitsList = buildMap<String, AggregatedActivityPeriodSplit> {
                            for (split in reversedSplitsList) {
                                val periodDateTime = converter.toPeriodDateTime(split.dateTime, targetPeriod)
                                val existing = get(periodDateTime)
                                put(
                                    periodDateTime,
                                    AggregatedActivityPeriodSplit(
                                        (existing?.distance ?: 0.0) + split.distance,
                                        (existing?.time ?: 0L) + split.time,
                                        (existing?.calories ?: 0.0) + split.calories,
                                        (existing?.steps ?: 0.0) + split.steps,
                                        periodDateTime,
                                    ),
                                )
                            }
                        }.values.toList()
                    }
                    reversedSplitsList
                }
                .map { toHistoryDailyGoalPeriodSplit(it) }
                .toList()
            // The dates and the splits are saved together, with the splits of all days in one flat
            // list.
            addSplitsFrom(dates, splits)
        }
    }

    override suspend fun addSplitsFrom(
        dates: ArrayList<*>,
        splits: List<*>,
    ) {
        repository.saveSplits(ArrayList(dates.filterIsInstance<LocalDate>()), splits.filterIsInstance<HistoryDailyGoalPeriodSplit>())
    }

    private fun toHistoryDailyGoalPeriodSplit(split: AggregatedActivityPeriodSplit) =
        HistoryDailyGoalPeriodSplit(split.distance, split.calories, split.steps, split.time, split.dateTime)
}
