/*
 * Whether a workout is walking or fitness, each with a string key.
 */
package tech.torravel.walkfit.common.models.workout.enums

import androidx.compose.runtime.Stable
import tech.torravel.fitapps_core.enums.EnumWithKey

enum class WorkoutActivityType(override val key: String) : EnumWithKey {
    WALKING("walking"), FITNESS("fitness");

    @Stable
    val isFitness: Boolean
        get() = this == FITNESS
}
