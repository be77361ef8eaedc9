/*
 * Maps a date-time string to the end of the aggregation period it falls in: seconds are zeroed,
 * then minutes are rounded up to the next multiple of period.min. Only the most recent
 * minute-level input, its period and its result are kept, so repeated calls within one minute
 * for the same period skip the arithmetic.
 */
package tech.torravel.fitapps_data_manager.utils

import tech.torravel.fitapps_data_manager.domain.model.AggregationPeriod
import tech.torravel.fitapps_data_manager.utils.mutable_date_time.MutableDateTime

class PeriodDateTimeConverter {

    private data class PeriodDateTimeCache(
        val minDateTime: String,
        val period: AggregationPeriod,
        val periodDateTime: String,
    )

    private var cache: PeriodDateTimeCache? = null

    fun toPeriodDateTime(dateTime: String, period: AggregationPeriod): String {
        val mutableDateTime = MutableDateTime.create(dateTime)
        mutableDateTime.setSeconds(0)

        val currentMinDateTime = mutableDateTime.getFormattedDateTime()
        if (cache?.minDateTime == currentMinDateTime && cache?.period == period) return cache!!.periodDateTime
        val currentMinMinutes = mutableDateTime.getMinutes()
        // With period.min 5, 10:07 gives shift 2 and becomes 10:10, while 10:10 gives shift 0 and
        // moves on to 10:15; a period.min of zero makes % throw ArithmeticException.
        val shift = currentMinMinutes % period.min
        mutableDateTime.setMinutes(currentMinMinutes + period.min - shift)
        val resultPeriodDateTime = mutableDateTime.getFormattedDateTime()

        cache = PeriodDateTimeCache(
            minDateTime = currentMinDateTime,
            period = period,
            periodDateTime = resultPeriodDateTime
        )

        return resultPeriodDateTime
    }
}
