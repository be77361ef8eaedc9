package tech.torravel.fitapps_core.extention

import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAccessor
import java.time.temporal.TemporalAdjusters
import java.time.temporal.WeekFields
import java.util.Locale

/** The form in which date-times are stored in the database, e.g. "2024-03-05 14:07:09". */
val dateTimeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US)

/** The same stored form: the activities' dates written with one are read with the other. */
val dateFormatter: DateTimeFormatter = dateTimeFormatter

/** The same stored form, for the challenges' start dates: the join writes it with toDateTimeString(). */
val DATE_TIME_FORMATTER: DateTimeFormatter = dateTimeFormatter

fun LocalDateTime.toDateTimeString(): String = format(dateTimeFormatter)

fun ZonedDateTime.toDateTimeString(): String = format(dateTimeFormatter)

/** This date-time in the device's zone. */
fun LocalDateTime.toZonedDateTime(): ZonedDateTime = atZone(ZoneId.systemDefault())

/** The same instant in UTC, for the "_utc" columns: 10:00 in Berlin in winter gives 09:00Z. */
fun LocalDateTime.toZonedDateTimeUtc(): ZonedDateTime = toZonedDateTime().withZoneSameInstant(ZoneOffset.UTC)

/** ISO form with the zone offset, e.g. "2024-03-05T14:07:09+01:00". */
fun ZonedDateTime.toZonedDateTimeString(): String = format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)

/** ISO form without a zone, e.g. "2024-03-05T14:07:09". */
fun LocalDateTime.toIsoString(): String = format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)

/** Formats with the given pattern in the device's locale, e.g. "MMMM d" gives "March 5". */
fun TemporalAccessor.format(pattern: String): String =
    DateTimeFormatter.ofPattern(pattern, Locale.getDefault()).format(this)

fun TemporalAccessor.formatWithPattern(pattern: String): String = format(pattern)

/** Epoch milliseconds of this date-time in the device's zone. */
fun LocalDateTime.toTimestamp(): Long = toZonedDateTime().toInstant().toEpochMilli()

/** Epoch milliseconds of the start of this day in the device's zone. */
fun LocalDate.toTimestamp(): Long = atTime(LocalTime.MIN).toTimestamp()

fun LocalDateTime.toMillis(): Long = toTimestamp()

fun LocalDate.toMillis(): Long = toTimestamp()

/** The day in the device's zone of these epoch milliseconds. */
fun Long.toLocalDate(): LocalDate = DateConvertUtils.toLocalDate(this)

/** The first day of this date's week, in the device's locale (Sunday or Monday). */
fun LocalDate.startOfWeek(): LocalDate =
    with(TemporalAdjusters.previousOrSame(WeekFields.of(Locale.getDefault()).firstDayOfWeek))

/** Conversions between epoch milliseconds and local dates, in the device's zone. */
object DateConvertUtils {

    fun toLocalDateTime(timestamp: Long): LocalDateTime =
        LocalDateTime.ofInstant(Instant.ofEpochMilli(timestamp), ZoneId.systemDefault())

    fun millisToDateTime(millis: Long): LocalDateTime = toLocalDateTime(millis)

    fun toLocalDate(timestamp: Long): LocalDate = toLocalDateTime(timestamp).toLocalDate()

    fun toTimestamp(dateTime: LocalDateTime): Long = dateTime.toTimestamp()

    fun toEpochMillis(dateTime: LocalDateTime): Long = dateTime.toTimestamp()
}

