/*
 * Lists the habits a user can pick, each tied to a fixed snake_case key through EnumWithKey. It
 * also supplies a parceler for persistent sets of these values.
 */
package tech.torravel.walkfit.common.models.user.enums

import kotlin.reflect.KClass
import tech.torravel.fitapps_core.enums.EnumWithKey
import tech.torravel.walkfit.serialization.parceler.BasePersistentSetParceler

enum class BadHabits(override val key: String) : EnumWithKey {
    SWEET_TOOTH(key = "sweet_tooth"),
    SODA(key = "soda"),
    SLEEP(key = "sleep"),
    OVEREATING(key = "overeating"),

    FAST_FOOD(key = "fast_food"),
    FRUITS_VEGETABLES(key = "fruits_vegetables"),
    EXERCISE(key = "exercise"),
    WATER(key = "water"),

    SALTY_FOOD(key = "salty_food"),
    SKIP_MEALS(key = "skip_meals"),
    ALCOHOL(key = "alcohol"),
    SNACKS(key = "snacks"),

    OTHER(key = "other"),
    NONE(key = "none");

    /**
     * Passes BadHabits' class to the shared base parceler so that sets of habits can be parceled.
     */
    object PersistentSetParceler : BasePersistentSetParceler<BadHabits>(BadHabits::class)
}
