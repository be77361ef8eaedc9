/*
 * Workout lifecycle states with keys and a priority that rises toward FINISHED.
 */
package tech.torravel.walkfit.common.models.workout.enums

import tech.torravel.fitapps_core.enums.EnumWithKey

enum class WorkoutState(override val key: String, val priority: Int) : EnumWithKey {
    NOT_INITIALIZED("", 0),
    /**
     * RUNNING and PAUSED share priority 1.
     */
    RUNNING("running", 1),
    PAUSED("paused", 1),
    EXERCISES_FINISHED("exercises_finished", 2),
    STOPPED("stopped", 3),
    FINISHED("finished", 4);
}
