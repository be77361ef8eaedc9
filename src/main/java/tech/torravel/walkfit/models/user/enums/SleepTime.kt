/*
 * Four sleep-time ranges, from fewer than five to over eight, each keyed by a string.
 */
package tech.torravel.walkfit.models.user.enums

import tech.torravel.fitapps_core.enums.EnumWithKey

enum class SleepTime(override val key: String) : EnumWithKey {
    FEWER_THAN_5("fewer_than_5"),
    BETWEEN_5_6("between_5_6"),
    BETWEEN_7_8("between_7_8"),
    OVER_8("over_8");
}
