/*
 * Relays every value of a given cast state flow into the receiving collector unchanged.
 */
package tech.torravel.walkfit.features.workout.ui.preview

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import tech.torravel.walkfit.chromecast.model.ChromeCastState

class WorkoutPreviewFlatMapLatestPassThrough {
    /**
     * Member extension, so it needs an instance in scope; it returns only once inner completes.
     */
    suspend fun FlowCollector<ChromeCastState>.emitFrom(
        inner: Flow<ChromeCastState>
    ) {
        emitAll(inner)
    }
}
