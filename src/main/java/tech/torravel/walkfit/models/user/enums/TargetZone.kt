/*
 * Five body zones keyed by lowercase strings, with a parceler object that binds the enum to
 * BasePersistentSetParceler. CALVES uses the key calfs.
 */
package tech.torravel.walkfit.models.user.enums

import tech.torravel.fitapps_core.enums.EnumWithKey
import tech.torravel.walkfit.serialization.parceler.BasePersistentSetParceler

enum class TargetZone(override val key: String) : EnumWithKey {
    BUTTOCKS("buttocks"), BELLY("belly"), LEGS("legs"), HIPS("hips"), CALVES("calfs");

    object PersistentSetParceler : BasePersistentSetParceler<TargetZone>(TargetZone::class)
}
