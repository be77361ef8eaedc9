/*
 * Relays each upstream Time as milliseconds through Time.toMillis, keeping order and passing nulls
 * through as null.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.fitapps_core.data.units.time.Time

/**
 * Collects a flow of Time? and emits each value converted with [Time.toMillis], or null for a null value.
 *
 * @param flow The flow of times to collect.
 */
internal suspend inline fun FlowCollector<Long?>.collectTimeDuration(
    flow: Flow<Time?>,
) {
    // Runs until upstream completes; each emit suspends this collection until downstream accepts
    // the value.
    flow.collect { time ->
        emit(time?.toMillis())
    }
}
