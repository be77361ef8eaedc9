/*
 * Defines the connected fitness data sources, each carrying the lowercase string key that
 * EnumWithKey requires.
 */
package tech.torravel.walkfit.domain.model.enums.integrations

import tech.torravel.fitapps_core.enums.EnumWithKey

enum class Integration(override val key: String) : EnumWithKey {
    FITBIT("fitbit"),
    GOOGLE_FIT("googlefit"),
    WEAR_OS("wear_os")
}
