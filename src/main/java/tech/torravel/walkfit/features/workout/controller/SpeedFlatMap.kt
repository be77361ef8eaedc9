/*
 * Emits scaled speed values into the collector when showFlow is true; otherwise it emits nothing
 * and returns at once.
 */
package tech.torravel.walkfit.features.workout.controller

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map

internal suspend fun WorkoutController.emitSpeedIfEnabled(
    collector: FlowCollector<Double>,
    showFlow: Boolean,
) = collector.emitAll(
    if (showFlow) {
        // Each value is multiplied by 3.6 and divided by 4.8, so 2.0 becomes 1.5.
        activityTracker.healthDataManager.speedFlow.map { it * 3.6 / 4.8f }
    } else emptyFlow<Double>()
)
