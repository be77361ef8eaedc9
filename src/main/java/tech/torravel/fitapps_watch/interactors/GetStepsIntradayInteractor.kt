/*
 * Turns the repository's intraday steps response into a list of timestamped step entries. It
 * returns an empty list when either the intraday dataset or the per-day steps list is empty.
 * Otherwise it walks the dataset in order, tracking the previous timestamp, and keeps only entries
 * with positive counts, converted to local date-time.
 */
package tech.torravel.fitapps_watch.interactors

import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalTime
import kotlinx.datetime.atTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDate
import kotlinx.datetime.toLocalDateTime
import tech.torravel.fitapps_watch.data.model.Intraday
import tech.torravel.fitapps_watch.data.repository.DataRepository

class GetStepsIntradayInteractor(
    private val repository: DataRepository
) {
    suspend operator fun invoke(): List<Intraday> {
        // This is a single call, so all entries come from one response.
        val intradayResponse = repository.getStepsIntraday()
        if (intradayResponse.intraday.dataSet.isEmpty()) {
            return emptyList()
        }
        val stepsByDay = intradayResponse.stepsByDay
        // Checked separately: a response with intraday samples but no per-day entry still yields
        // nothing.
        if (stepsByDay.isEmpty()) {
            return emptyList()
        }
        var startDate = stepsByDay.first().date.toLocalDate()
        var previousTimeStamp: Instant? = null

        return intradayResponse.intraday.dataSet
            .mapNotNull { model ->
                var timestamp = startDate.atTime(LocalTime.parse(model.time)).toInstant(TimeZone.currentSystemDefault())

                // A timestamp earlier than the previous one means the data rolled over to the next day
                if (previousTimeStamp != null) {
                    if (timestamp < previousTimeStamp!!) {
                        startDate = startDate.plus(1, DateTimeUnit.DAY)
                        timestamp = startDate.atTime(LocalTime.parse(model.time)).toInstant(TimeZone.currentSystemDefault())
                    }
                }
                previousTimeStamp = timestamp

                // Zero or negative counts are dropped, so values 0, 12, 0, 5 yield two entries,
                // and times use the device's current default zone.
                if (model.value > 0) Intraday(
                    dateTime = timestamp.toLocalDateTime(TimeZone.currentSystemDefault()),
                    value = model.value
                ) else null
            }

    }

}
