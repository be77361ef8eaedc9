/*
 * Enumerates push message kinds, each keyed by the lowercase string that EnumWithKey requires.
 */
package tech.torravel.walkfit.domain.notifications

import tech.torravel.fitapps_core.enums.EnumWithKey

enum class PushType(override val key: String) : EnumWithKey {
    SILENT("silent"),
    DEEP_LINK("deep_link"),
    CANCEL("cancel")
}
