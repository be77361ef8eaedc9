/*
 * Turns a Float distance value into a DistanceGoalChanged event for onEvent, usable as a (Float)
 * -> Unit callback.
 */
package tech.torravel.walkfit.ui.free_walk.config

import tech.torravel.walkfit.ui.free_walk.config.model.ConfigFreeWalkEvent

private class DistanceGoalHandler(
    private val onEvent: (ConfigFreeWalkEvent) -> Unit,
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        onEvent(ConfigFreeWalkEvent.DistanceGoalChanged(goal = value))
    }
}
