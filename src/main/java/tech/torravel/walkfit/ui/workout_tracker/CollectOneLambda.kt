/*
 * Collects a flow of float and int pairs, handing each value to a CollectOneCollector bound to the
 * tracker fragment.
 */
package tech.torravel.walkfit.ui.workout_tracker

import kotlinx.coroutines.flow.Flow

internal class CollectOneLambda(
    private val flow: Flow<Pair<Float, Int>>,
    private val fragment: WorkoutTrackerFragment,
) {
    public suspend operator fun invoke() {
        flow.collect(CollectOneCollector(fragment))
    }
}
