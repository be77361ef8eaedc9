/*
 * Lists the lifecycle states a workout can be in, each tied to a string key through EnumWithKey.
 */
package tech.torravel.walkfit.common.models.workout

import tech.torravel.fitapps_core.enums.EnumWithKey

enum class WorkoutState(override val key: String) : EnumWithKey {

    NOT_INITIALIZED(""),
    RUNNING("running"),
    PAUSED("paused"),
    STOPPED("stopped"),
    EXERCISES_FINISHED("exercises_finished"),
    FINISHED("finished"),
}
