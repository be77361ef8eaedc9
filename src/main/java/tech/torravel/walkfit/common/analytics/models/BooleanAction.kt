/*
 * Maps a yes or no choice to the strings yes and no through key.
 */
package tech.torravel.walkfit.common.analytics.models

import tech.torravel.fitapps_core.enums.EnumWithKey

enum class BooleanAction(override val key: String) : EnumWithKey {
    YES("yes"),
    NO("no");

    companion object
}
