/*
 * Six event options keyed by lowercase strings, including a NONE choice. A nested parceler object
 * binds the enum to BasePersistentSetParceler so sets of events can be parceled.
 */
package tech.torravel.walkfit.models.user.enums

import tech.torravel.fitapps_core.enums.EnumWithKey
import tech.torravel.walkfit.serialization.parceler.BasePersistentSetParceler

enum class UnfortunatelyEvent (override val key: String) : EnumWithKey {
    MARRIAGE("marriage"),
    PREGNANCY("pregnancy"),
    BUSY("busy"),
    STRESS("stress"),
    MEDICINE("medicine"),
    NONE("none");

    object PersistentSetParceler : BasePersistentSetParceler<UnfortunatelyEvent>(UnfortunatelyEvent::class)
}
