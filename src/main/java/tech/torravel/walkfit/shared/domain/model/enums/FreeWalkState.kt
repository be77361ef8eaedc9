/*
 * Lifecycle states of a free walk, each carrying the string key that EnumWithKey requires.
 */
package tech.torravel.walkfit.shared.domain.model.enums

import tech.torravel.fitapps_core.enums.EnumWithKey

enum class FreeWalkState(override val key: String) : EnumWithKey {
    NOT_INITIALIZED(key = ""),
    RUNNING(key = "running"),
    PAUSED(key = "paused"),
    FINISHED(key = "finished")
}
