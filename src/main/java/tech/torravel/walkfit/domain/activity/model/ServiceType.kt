/*
 * Lists three service kinds, each carrying the string key that EnumWithKey requires.
 */
package tech.torravel.walkfit.domain.activity.model

import tech.torravel.fitapps_core.enums.EnumWithKey

/**
 * Describes the types of services
 */
enum class ServiceType(override val key: String) : EnumWithKey {
    PEDOMETER("pedometer"),
    WORKOUT("workout"),
    FREE_WALK("free_walk")
}
