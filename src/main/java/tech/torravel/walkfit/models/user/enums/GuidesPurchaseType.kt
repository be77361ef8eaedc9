/*
 * Names the single guide purchase type, ALL, whose key is guide_all.
 */
package tech.torravel.walkfit.models.user.enums

import tech.torravel.fitapps_core.enums.EnumWithKey

enum class GuidesPurchaseType(override val key: String) : EnumWithKey {
    ALL("guide_all")
}
