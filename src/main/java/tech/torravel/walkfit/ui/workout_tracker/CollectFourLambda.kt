/*
 * Collects the pair flow with a CollectFourCollector that shares this fragment and controller, so
 * each emitted pair triggers a reset and navigation.
 */
package tech.torravel.walkfit.ui.workout_tracker

import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.features.workout.controller.WorkoutController

internal class CollectFourLambda(
    private val flow: Flow<Pair<String, Boolean>>,
    private val fragment: WorkoutTrackerFragment,
    private val controller: WorkoutController,
) {
    public suspend operator fun invoke() {
        flow.collect(CollectFourCollector(fragment, controller))
    }
}
