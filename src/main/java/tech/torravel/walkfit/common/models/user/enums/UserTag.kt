/*
 * Goal tags a user can hold, from WEIGHT_LOSS to AGILITY, each mapped to a snake_case key through
 * EnumWithKey. It also supplies a parceler for persistent sets of tags.
 */
package tech.torravel.walkfit.common.models.user.enums

import kotlin.reflect.KClass
import tech.torravel.fitapps_core.enums.EnumWithKey
import tech.torravel.walkfit.serialization.parceler.BasePersistentSetParceler

enum class UserTag(override val key: String) : EnumWithKey {
    WEIGHT_LOSS(key = "weight_loss"),
    FAT_BURN(key = "fat_burn"),
    STRESS_REDUCTION(key = "stress_reduction"),
    BETTER_SHAPE(key = "better_shape"),
    BACK_PAIN(key = "back_pain"),
    IMPROVE_PHYSIQUE(key = "improve_physique"),
    HEART_HEALTH(key = "heart_health"),
    ENERGIZING(key = "energizing"),
    BETTER_SLEEP(key = "better_sleep"),
    ENDURANCE(key = "endurance"),
    BETTER_RELAXATION(key = "better_relaxation"),
    MOBILITY(key = "mobility"),
    RECOVERY(key = "recovery"),
    AGILITY(key = "agility");

    /**
     * Hands UserTag's class to the shared base parceler so that a persistent set of tags can be
     * parceled.
     */
    object PersistentSetParceler : BasePersistentSetParceler<UserTag>(UserTag::class)
}
