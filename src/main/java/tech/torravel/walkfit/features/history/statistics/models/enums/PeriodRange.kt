/*
 * Names four time spans, day through year, each carrying a lowercase string key.
 */
package tech.torravel.walkfit.features.history.statistics.models.enums

import tech.torravel.fitapps_core.enums.EnumWithKey

enum class PeriodRange(override val key: String) : EnumWithKey {
    Day("day"),
    Week("week"),
    Month("month"),
    Year("year"),
}
