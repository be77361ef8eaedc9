/*
 * Period spans for statistics, each carrying a lowercase key via EnumWithKey.
 */
package tech.torravel.walkfit.features.statistics.models.enums

import tech.torravel.fitapps_core.enums.EnumWithKey

enum class PeriodRange(
    override val key: String
) : EnumWithKey {
    Day("day"),
    Week("week"),
    Month("month"),
    Year("year"),
}
