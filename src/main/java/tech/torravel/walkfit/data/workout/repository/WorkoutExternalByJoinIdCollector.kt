/*
 * Converts a flow of nullable workout database views into WorkoutExternal values. Each view is
 * mapped with the bound user and image URL provider, and null values are passed on as null instead
 * of being dropped.
 */
package tech.torravel.walkfit.data.workout.repository

import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.data.workout.db.WorkoutExternalDatabaseView
import tech.torravel.walkfit.data.workout.mapper.toWorkoutExternal
import tech.torravel.walkfit.models.other.ImagesConfigUrlProvider
import tech.torravel.walkfit.models.user.User
import tech.torravel.walkfit.models.workout.WorkoutExternal

/**
 * T is bounded by the nullable view type, so one class can collect flows of either nullable or
 * non-null views.
 */
internal class WorkoutExternalByJoinIdCollector<T : WorkoutExternalDatabaseView?>(
    private val downstream: FlowCollector<WorkoutExternal?>,
    private val user: User,
    private val imagesConfigUrlProvider: ImagesConfigUrlProvider,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Mapping and forwarding happen inside emit, so a slow downstream suspends the upstream
        // producer. A null view produces a null emission, which lets subscribers see that the row
        // disappeared.
        downstream.emit(
            value?.toWorkoutExternal(
                user = user,
                imagesConfigProvider = imagesConfigUrlProvider
            )
        )
    }
}
