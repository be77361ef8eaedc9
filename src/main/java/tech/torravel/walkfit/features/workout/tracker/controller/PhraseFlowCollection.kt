/*
 * Feeds the flow to a PhraseCollector, taking only its first emission when first is true and every
 * emission otherwise; invoke suspends until collection ends.
 */
package tech.torravel.walkfit.features.workout.tracker.controller

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.take
import tech.torravel.fitapps_core.data.units.time.Millis

internal class PhraseFlowCollection(
    private val flow: Flow<Pair<*, Millis>?>,
    private val first: Boolean,
    private val controller: WorkoutController,
) {
    suspend operator fun invoke() {
        (if (first) flow.take(1) else flow).collect(PhraseCollector(controller))
    }
}
