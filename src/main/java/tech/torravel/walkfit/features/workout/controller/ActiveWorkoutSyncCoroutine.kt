/*
 * Feeds the node-sync interactor with the workout id and position taken from the shared start-info
 * state, plus the controller's activity and exercise data.
 */
package tech.torravel.walkfit.features.workout.controller

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

internal suspend fun WorkoutController.syncActiveWorkoutWithNodes() {
    // Emissions where the start info is null are dropped rather than forwarded as nulls.
    val workoutIdFlow = startInfoState.map { it?.workoutId }.filterNotNull()
    val workoutPositionFlow = startInfoState.map { it?.workoutPosition }.filterNotNull()
    syncWithNodesInteractor.syncWithNodes(
        workoutIdFlow, workoutPositionFlow, activityFlow, workoutWithExercises
    )
}
