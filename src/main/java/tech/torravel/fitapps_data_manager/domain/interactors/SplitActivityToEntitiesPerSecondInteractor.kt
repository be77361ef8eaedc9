/*
 * Spreads one activity's totals evenly over per-second entities, walking backward one second at a
 * time from dateTimeUTC, and collects the local dates those seconds fall on. Nothing is written
 * here; the caller receives the entities and dates together.
 */
package tech.torravel.fitapps_data_manager.domain.interactors

import java.time.LocalDateTime
import java.time.ZoneId
import tech.torravel.fitapps_core.extention.dateTimeFormatter
import tech.torravel.fitapps_data_manager.data.local.db.activity.ActivityEntity
import tech.torravel.fitapps_data_manager.domain.model.ActivitiesSplittingResult
import tech.torravel.fitapps_data_manager.domain.model.ActivitySource
import tech.torravel.fitapps_data_manager.utils.mutable_date_time.MutableDateTime

object SplitActivityToEntitiesPerSecondInteractor {
    fun splitActivityToEntities(
        calories: Double,
        durationSeconds: Long,
        distance: Double,
        steps: Int,
        dateTimeUTC: String,
        source: ActivitySource
    ): ActivitiesSplittingResult {
        val mutableDateTime = MutableDateTime.create(dateTimeUTC)
        val dates = mutableSetOf<String>()
        val entities = mutableListOf<ActivityEntity>()
        // A zero or negative duration yields empty entities and dates, which also keeps the
        // divisions below from dividing by zero.
        if (durationSeconds > 0) {
            val calorieCountPerSecond = (calories / durationSeconds)
            val distancePerSecond = (distance / durationSeconds)
            // Every second gets an equal share; for example, 10 steps over 4 seconds gives 2.5
            // steps per entity, so steps are stored as fractions.
            val stepsCountPerSecond = (steps.toDouble() / durationSeconds)
            // The first entity uses dateTimeUTC itself, so the entities cover dateTimeUTC back to
            // durationSeconds - 1 seconds earlier; savedDate starts null so the first second
            // always records its date.
            var savedDate: Pair<String, Int>? = null
            (0 until durationSeconds.toInt()).forEach { iteration ->
                if (iteration != 0) mutableDateTime.setSeconds(mutableDateTime.getSeconds() - 1)
                // The UTC-to-local conversion is redone only when the UTC date part or hour
                // changes, instead of parsing every second.
                if (savedDate?.first != mutableDateTime.datePart || savedDate?.second != mutableDateTime.getHours()) {
                    LocalDateTime.parse(mutableDateTime.getFormattedDateTime(), dateTimeFormatter).let {
                        it.atZone(ZoneId.of("UTC")).withZoneSameInstant(ZoneId.systemDefault()) to
                            minOf(it.minute * 60L + it.second, durationSeconds - 1 - iteration)
                    }.let { (local, secondsBack) ->
                        dates.add(local.toLocalDate().toString())
                        dates.add(local.minusSeconds(secondsBack).toLocalDate().toString())
                    }
                    savedDate = mutableDateTime.datePart to mutableDateTime.getHours()
                }
                entities.add(
                    ActivityEntity(
                        dateTimeUTC = mutableDateTime.getFormattedDateTime(),
                        source = source.name,
                        steps = stepsCountPerSecond,
                        calories = calorieCountPerSecond,
                        distance = distancePerSecond
                    )
                )
            }
        }
        return ActivitiesSplittingResult(
            activityEntities = entities,
            dates = dates
        )
    }
}
