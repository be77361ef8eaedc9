/*
 * Three named parts of the day, in the order Morning, Afternoon, Night.
 */
package tech.torravel.walkfit.models.other

enum class DayPeriod {
    Morning,
    Afternoon,
    Night,
}
