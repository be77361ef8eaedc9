package tech.torravel.fitapps_billing.utils.extensions

import java.time.Period

/**
 * Length of the period in days, with a year of 365 days and a month of 30.4167.
 */
fun daysOf(period: Period): Double = period.years * 365 + period.months * 30.4167 + period.days

/**
 * Whole weeks in the period's days part.
 */
val Period.weeksOf: Int get() = days / 7

/**
 * Length of the whole period in weeks, counted through daysOf, so P1M gives about 4.345.
 */
fun Period.toWeeks(): Double = daysOf(this) / 7

/**
 * Length of the period in days, counted through daysOf.
 */
val Period.inDays: Double get() = daysOf(this)
