/*
 * Maps each nullable workout database view from an upstream flow to a WorkoutExternal using the
 * stored user and image URL provider, then forwards the result to a downstream collector. A null
 * input becomes a null output.
 */
package tech.torravel.walkfit.data.workout.repository

import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.data.workout.db.WorkoutExternalDatabaseView
import tech.torravel.walkfit.data.workout.mapper.toWorkoutExternal
import tech.torravel.walkfit.models.other.ImagesConfigUrlProvider
import tech.torravel.walkfit.models.user.User
import tech.torravel.walkfit.models.workout.WorkoutExternal

internal class WorkoutExternalCollector<T : WorkoutExternalDatabaseView?>(
    private val downstream: FlowCollector<WorkoutExternal?>,
    private val user: User,
    private val imagesConfigUrlProvider: ImagesConfigUrlProvider,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The safe call skips mapping for null, but the emission still happens, so downstream
        // receives exactly one value per upstream value.
        downstream.emit(
            value?.toWorkoutExternal(
                user = user,
                imagesConfigProvider = imagesConfigUrlProvider
            )
        )
    }
}
