/*
 * Counts distinct exercise Wear OS activity values within a set of date ranges, optionally
 * narrowed to those that fall in any of the given split ranges. Each range is queried separately
 * through the activity DAO on the Default dispatcher. The results are merged and deduplicated,
 * then either counted directly or filtered by string comparison against the split bounds.
 */
package tech.torravel.fitapps_data_manager.domain.interactors

import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.torravel.fitapps_core.extention.toDateTimeString
import tech.torravel.fitapps_data_manager.data.repository.ActivityRepository
import tech.torravel.fitapps_data_manager.domain.model.ActivitySource

class GetActivitiesAmountInteractor(
    private val activityRepository: ActivityRepository,
) {
    suspend operator fun invoke(
        periods: List<Pair<LocalDateTime, LocalDateTime>>,
        splitsPeriods: List<List<Pair<LocalDateTime, LocalDateTime>>>?,
    ): Int = withContext(Dispatchers.Default) {
        val source = ActivitySource.ExerciseWearOs

        @Suppress("MoveVariableDeclarationIntoWhen")
        val allActivities = periods
            .map { (startDate, endDate) ->
                val startDateString = startDate.toDateTimeString()
                // Both bounds go to the DAO as date-time strings, with a trailing "+" removed from
                // the end when present. The split bounds below are converted the same way, so all
                // comparisons use one format.
                val endDateString = endDate.toDateTimeString().removeSuffix("+")
                activityRepository.database.activityDao().getActivities(
                    source.name, startDateString, endDateString
                )
            }
            .flatten()
            .asSequence()
            .distinct()

        val countResult = when (splitsPeriods) {
            null -> {
                allActivities.count()
            }

            else -> {
                val periodsAdaptedForComparison = splitsPeriods
                    .asSequence()
                    .flatten()
                    .map { (startDate, endDate) ->
                        val startDateString = startDate.toDateTimeString()
                        val endDateString = endDate.toDateTimeString().removeSuffix("+")
                        startDateString to endDateString
                    }
                allActivities
                    .filter { dateTime ->
                        periodsAdaptedForComparison.any { (startDateString, endDateString) ->
                            (dateTime >= startDateString) && (dateTime <= endDateString)
                        }
                    }
                    .count()
            }
        }
        countResult
    }
}
