/*
 * Emits, for each workout with exercises from source, the Boolean returned by its isAllFitness
 * call.
 */
package tech.torravel.walkfit.features.workout.controller

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.common.models.workout.WorkoutWithExercises

class WorkoutControllerSpecialMap7(val source: Flow<WorkoutWithExercises>) : Flow<Boolean> {
    /**
     * isAllFitness is evaluated again for every item, and repeated equal results are still
     * emitted.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) = 
        source.collect({ value: WorkoutWithExercises -> collector.emit(value.isAllFitness()) })
}
