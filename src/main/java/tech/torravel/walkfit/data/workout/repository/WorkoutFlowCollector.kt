/*
 * Translates stored workout entities into domain Workout objects. It resolves the stored type and
 * activity keys to enum constants and forwards null entities as null.
 */
package tech.torravel.walkfit.data.workout.repository

import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.common.models.workout.enums.WorkoutActivityType
import tech.torravel.walkfit.common.models.workout.enums.WorkoutType
import tech.torravel.walkfit.data.workout.db.workout.WorkoutEntity
import tech.torravel.walkfit.models.workout.Workout

internal class WorkoutFlowCollector<T : WorkoutEntity?>(
    private val downstream: FlowCollector<Workout?>,
) : FlowCollector<T> {

    /**
     * Every upstream value causes one downstream emission, whether or not the entity is null.
     */
    override suspend fun emit(value: T) {
        downstream.emit(
            value?.let { entity ->
                // Unknown keys fall back to the first enum constant
                val type = WorkoutType.values().firstOrNull { it.key == entity.type }
                    ?: WorkoutType.values()[0]
                // The activity key is resolved independently of the type. A matching type with an
                // unrecognised activity key still yields a Workout, using the first
                // WorkoutActivityType constant.
                val activityType = WorkoutActivityType.values().firstOrNull { it.key == entity.activityType }
                    ?: WorkoutActivityType.values()[0]
                // The arguments are positional, so their order must match the parameter order of
                // Workout's constructor.
                Workout(
                    entity.id,
                    entity.name,
                    entity.imageUrl,
                    type,
                    activityType,
                    entity.description,
                    entity.isAdditionalAudioEnabled
                )
            }
        )
    }
}
