/*
 * Wraps a fixed-layout date-time string so that hours, minutes and seconds can be read and set one
 * at a time. Overflow and underflow carry into the next larger unit and finally into the date.
 * Fields are parsed lazily and cached, and every changing setter clears the rendered string. The
 * input must keep the date in characters 0–9 and two-digit time fields at 11, 14 and 17.
 */
package tech.torravel.fitapps_data_manager.utils.mutable_date_time

import java.time.LocalDate
import java.util.Locale
import kotlin.math.abs

class MutableDateTimeImpl(private val originalDateTime: String) : MutableDateTime {

    /**
     * A null field means the value in originalDateTime still applies.
     */
    private var hours: Int? = null
    private var minutes: Int? = null
    private var seconds: Int? = null

    private var cachedDatePart: String? = null
    private var formattedDateTime: String? = null

    val datePart: String
        get() {
            if (cachedDatePart == null) {
                cachedDatePart = originalDateTime.substring(0, 10)
            }
            return cachedDatePart!!
        }

    fun getFormattedDateTime(): String {
        if (formattedDateTime == null) {
            var pattern = originalDateTime
            // The date is spliced in only after datePart has been read or shifted; otherwise the
            // original date characters stay.
            cachedDatePart?.let {
                pattern = pattern.replaceRange(0, 10, datePart)
            }
            hours?.let {
                // Hour 24 is accepted only as exactly 24:00:00, the form fromZonedDateTime
                // produces for midnight.
                if (getHours() == 24 && (getMinutes() != 0 || getSeconds() != 0)) error("Impossible to format time where hours ${getHours()} minutes ${getMinutes()} seconds ${getSeconds()}. Time should be <= 24:00:00")
                pattern = pattern.replaceRange(
                    startIndex = 11,
                    endIndex = 13,
                    replacement = String.format(Locale.US, "%02d", hours)
                )
            }
            minutes?.let {
                pattern = pattern.replaceRange(
                    startIndex = 14,
                    endIndex = 16,
                    replacement = String.format(Locale.US, "%02d", minutes)
                )
            }
            seconds?.let {
                pattern = pattern.replaceRange(
                    startIndex = 17,
                    endIndex = 19,
                    replacement = String.format(Locale.US, "%02d", seconds)
                )
            }
            formattedDateTime = pattern
        }
        return formattedDateTime!!
    }

    fun getHours(): Int {
        return if (hours != null) {
            hours!!
        } else {
            originalDateTime.substring(11, 13).toInt().also {
                hours = it
            }
        }
    }

    fun getMinutes(): Int {
        return if (minutes != null) {
            minutes!!
        } else {
            originalDateTime.substring(14, 16).toInt().also {
                minutes = it
            }
        }
    }

    fun getSeconds(): Int {
        return if (seconds != null) {
            seconds!!
        } else {
            originalDateTime.substring(17, 19).toInt().also {
                seconds = it
            }
        }
    }

    fun setHours(newHours: Int) {
        // An unread field is null and never equals the argument, so the first set always proceeds.
        if (newHours == hours) return
        formattedDateTime = null
        var checkedNewHours = newHours
        // 50 adds 2 days and leaves hour 2; exactly 24 stays as hour 24 of the same day.
        if (checkedNewHours > 24) {
            val daysPlus = checkedNewHours / 24
            this.cachedDatePart = LocalDate
                .parse(datePart)
                .plusDays(daysPlus.toLong())
                .toString()
            checkedNewHours %= 24
        } else if (checkedNewHours < 0) {
            // Negative hours borrow one extra day and count back from 24: -1 gives hour 23 of the
            // previous day, -30 gives hour 18 two days back.
            val absNewHours = abs(checkedNewHours)
            val daysMinus = absNewHours / 24 + 1
            this.cachedDatePart = LocalDate
                .parse(datePart)
                .minusDays(daysMinus.toLong())
                .toString()
            val shift = absNewHours % 24
            checkedNewHours = 24 - shift
        }
        this.hours = checkedNewHours
    }

    fun setMinutes(newMinutes: Int) {
        if (newMinutes == minutes) return
        formattedDateTime = null
        var checkedNewMinutes = newMinutes
        // Exactly 60 resets to zero and adds one hour, which may roll the date.
        if (checkedNewMinutes == 60) {
            checkedNewMinutes = 0
            setHours(getHours() + 1)
        } else if (checkedNewMinutes > 60) {
            val hourPlus = checkedNewMinutes / 60
            setHours(getHours() + hourPlus)
            checkedNewMinutes %= 60
        } else if (checkedNewMinutes < 0) {
            // -1 becomes minute 59 of the previous hour.
            val absNewHours = abs(checkedNewMinutes)
            val hourShift = absNewHours / 60
            setHours(getHours() - (hourShift + 1))
            checkedNewMinutes = 60 - absNewHours % 60
        }
        this.minutes = checkedNewMinutes
    }

    fun setSeconds(newSeconds: Int) {
        if (newSeconds == seconds) return
        formattedDateTime = null
        var checkedNewSeconds = newSeconds
        if (checkedNewSeconds == 60) {
            checkedNewSeconds = 0
            setMinutes(getMinutes() + 1)
        } else if (checkedNewSeconds > 60) {
            val minutePlus = checkedNewSeconds / 60
            setMinutes(getMinutes() + minutePlus)
            checkedNewSeconds %= 60
        } else if (checkedNewSeconds < 0) {
            // -1 second at 10:00:00 cascades to 09:59:59.
            val absNewSeconds = abs(checkedNewSeconds)
            val minuteShift = absNewSeconds / 60
            setMinutes(getMinutes() - (minuteShift + 1))
            checkedNewSeconds = 60 - absNewSeconds % 60
        }
        this.seconds = checkedNewSeconds
    }

}
