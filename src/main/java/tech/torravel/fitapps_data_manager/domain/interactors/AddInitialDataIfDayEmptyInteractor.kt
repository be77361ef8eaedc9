/*
 * Seeds a day with one generated activity when it holds no stored activity yet and the caller
 * reports positive steps. The activity is placed so it ends at the current time of day on that
 * date, or later if it would otherwise start before midnight. The split interactor turns the
 * steps, step size, duration and calories rate into per-second entities with the App source, and
 * the repository stores them.
 */
package tech.torravel.fitapps_data_manager.domain.interactors

import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneOffset

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import tech.torravel.fitapps_core.extention.toZonedDateTime
import tech.torravel.fitapps_data_manager.data.repository.ActivityRepository
import tech.torravel.fitapps_data_manager.domain.model.ActivitySource
import tech.torravel.fitapps_data_manager.utils.mutable_date_time.MutableDateTime

internal class AddInitialDataIfDayEmptyInteractor(
    private val repository: ActivityRepository,
    private val splitActivityToEntitiesPerSecondInteractor: SplitActivityToEntitiesPerSecondInteractor,
) {

    suspend operator fun invoke(
        date: LocalDate,
        totalSteps: Int,
        stepSize: Double,
        initialActivityDuration: Long,
        caloriesPerMinute: Double,
    ) {
        // Zero or negative step counts return before any repository access, so nothing is read or
        // written.
        if (totalSteps <= 0) return
        withContext(Dispatchers.IO) {
            // When the repository reports the date as existing, the day is left untouched, so
            // repeated calls add the seed data at most once.
            val isFirstTimeExists = repository.isExistsByDate(date = date.toString())
            if (isFirstTimeExists) return@withContext
            // The initial activity never lasts longer than a whole day
            val activityDuration = initialActivityDuration.coerceAtMost(SECONDS_IN_DAY.toLong())
            // End time is now's clock time on the given date; if fewer seconds have passed since
            // midnight than the activity lasts, the end is pushed forward so the start lands at
            // midnight, e.g. 00:10:00 is 600 s, a 3600 s duration adds 3000 s, so the end is
            // 01:00:00.
            val endStartTime = with(receiver = date.atTime(LocalTime.now()).toZonedDateTime()) {
                val secondOfTheDay = hour * 60 * 60 + minute * 60 + second
                if (secondOfTheDay < activityDuration) {
                    this.plusSeconds(activityDuration - secondOfTheDay)
                } else {
                    this
                }
            }
            val endDateTime = MutableDateTime.fromZonedDateTime(
                zonedDateTime = endStartTime.withZoneSameInstant(ZoneOffset.UTC)
            ).getFormattedDateTime()
            // Only the activity entities from the split result are saved.
            val initialActivityEntities = splitActivityToEntitiesPerSecondInteractor.splitActivityToEntities(
                calories = caloriesPerMinute,
                durationSeconds = activityDuration,
                distance = stepSize,
                steps = totalSteps,
                dateTimeUTC = endDateTime,
                source = ActivitySource.App,
            )
            repository.add(
                activityList = initialActivityEntities.activityEntities,
            )
        }
    }

    companion object {
        /**
         * 86 400 seconds, the cap applied to the activity duration.
         */
        private const val SECONDS_IN_DAY = 24 * 60 * 60
    }

}
