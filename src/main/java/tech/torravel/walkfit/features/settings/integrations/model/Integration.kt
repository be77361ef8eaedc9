/*
 * Lists the supported integrations, each exposing a lowercase string key through EnumWithKey.
 */
package tech.torravel.walkfit.features.settings.integrations.model

import tech.torravel.fitapps_core.enums.EnumWithKey

enum class Integration(
    override val key: String
) : EnumWithKey {
    FITBIT("fitbit"),
    GOOGLE_FIT("googlefit"),
    WEAR_OS("wear_os");
}
