/*
 * Factory entry points for MutableDateTimeImpl, built either from a date-time string or from a
 * ZonedDateTime passed through toDateTimeString.
 */
package tech.torravel.fitapps_data_manager.utils.mutable_date_time

import java.time.ZonedDateTime
import tech.torravel.fitapps_core.extention.toDateTimeString

sealed interface MutableDateTime {

    companion object {

        fun create(dateTime: String): MutableDateTimeImpl {
            return MutableDateTimeImpl(dateTime)
        }

        fun fromZonedDateTime(zonedDateTime: ZonedDateTime): MutableDateTimeImpl {
            return MutableDateTime.create(zonedDateTime.toDateTimeString()).apply {
                if (zonedDateTime.hour == 0 && zonedDateTime.minute == 0 && zonedDateTime.second == 0) {
                    // turns midnight into 24:00:00 of the previous day
                    setSeconds(getSeconds() - 1)
                    // Stepping 00:00:00 back one second cascades to 23:59:59 of the day before,
                    // and stepping forward again carries into hour 24 instead of wrapping.
                    setSeconds(getSeconds() + 1)
                }
            }
        }
    }
}
