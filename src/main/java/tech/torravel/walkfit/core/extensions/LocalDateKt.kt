/*
 * Date helpers for month indexing, inclusive comparisons, locale-aware formatting and week and
 * month bounds; week bounds follow the locale's WeekFields, so they differ by locale.
 */
package tech.torravel.walkfit.core.extensions

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.chrono.IsoChronology
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.format.FormatStyle
import java.time.temporal.WeekFields
import java.util.Locale

/**
 * Consecutive months differ by 1 across years: December 2023 is 24288, January 2024 is 24289.
 */
fun LocalDate.toMonthIndex(): Int = this.monthValue + (12 * this.year)

fun LocalDate.isOnOrAfter(other: LocalDate): Boolean = this.isAfter(other) || this == other

fun LocalDate.isOnOrBefore(other: LocalDate): Boolean = this.isBefore(other) || this == other

fun LocalDate.formatLocalized(formatStyle: FormatStyle): String {
    val locale = Locale.getDefault()
    // A null time style gives a date-only pattern.
    val pattern = DateTimeFormatterBuilder.getLocalizedDateTimePattern(formatStyle, null, IsoChronology.INSTANCE, locale)
    val formatter = DateTimeFormatter.ofPattern(pattern, locale)

    return this.format(formatter)
}

fun LocalDate.startOfWeek(locale: Locale): LocalDate {
    // MONDAY.value is 1, which selects the locale's first week day: Sunday in a US locale, Monday
    // in a German one.
    return with(WeekFields.of(locale).dayOfWeek(), DayOfWeek.MONDAY.value.toLong())
}

fun LocalDate.startOfWeekInDefaultLocale(): LocalDate {
    return startOfWeek(Locale.getDefault())
}

fun LocalDate.endOfWeekInDefaultLocale(): LocalDate {
    val locale = Locale.getDefault()
    // SUNDAY.value is 7, the locale's last week day, e.g. Saturday in a US locale.
    return with(WeekFields.of(locale).dayOfWeek(), DayOfWeek.SUNDAY.value.toLong())
}

fun LocalDate.startOfMonth(): LocalDate {
    return withDayOfMonth(1)
}
