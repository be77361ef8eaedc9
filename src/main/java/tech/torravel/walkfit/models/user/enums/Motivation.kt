/*
 * Four motivation options keyed by snake_case strings. Kotlin accepts the trailing comma after the
 * last constant.
 */
package tech.torravel.walkfit.models.user.enums

import tech.torravel.fitapps_core.enums.EnumWithKey

enum class Motivation(override val key: String) : EnumWithKey {
    BETTER_EXAMPLE("better_example"),
    LIVE_LONGER("live_longer"),
    IMPROVE_HEALTH("improve_health"),
    ATTRACTIVE_CLOTHES("attractive_clothes"),
}
