/*
 * Lifecycle states of a walk, each with a priority. RUNNING and PAUSED share priority 1, so
 * priority alone cannot tell them apart.
 */
package tech.torravel.walkfit.common.models.free_walk

import tech.torravel.fitapps_core.enums.EnumWithKey

enum class FreeWalkState(override val key: String, val priority: Int) : EnumWithKey {
    NOT_INITIALIZED("", 0),
    RUNNING("running", 1),
    PAUSED("paused", 1),
    FINISHED("finished", 2)
}
