/*
 * Converts database view rows into WorkoutExternal models as they arrive. Each list it receives is
 * mapped element by element using the user and images URL provider fixed at construction, then
 * emitted whole to the downstream collector.
 */
package tech.torravel.walkfit.data.workout.repository

import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.data.workout.db.WorkoutExternalDatabaseView
import tech.torravel.walkfit.data.workout.mapper.toWorkoutExternal
import tech.torravel.walkfit.models.other.ImagesConfigUrlProvider
import tech.torravel.walkfit.models.user.User
import tech.torravel.walkfit.models.workout.WorkoutExternal

class WorkoutExternalsCollector(
    private val downstream: FlowCollector<List<WorkoutExternal>>,
    private val user: User,
    private val imagesConfigUrlProvider: ImagesConfigUrlProvider
) : FlowCollector<List<WorkoutExternalDatabaseView>> {
    
    /**
     * Emits exactly once for each upstream list, including an empty one.
     */
    override suspend fun emit(value: List<WorkoutExternalDatabaseView>) {
        downstream.emit(
            value.map { it.toWorkoutExternal(user, imagesConfigUrlProvider) }
        )
    }
    
}
