/*
 * Turns an integer step value into a StepGoalChanged event for onEvent, usable as any (Int) ->
 * Unit callback.
 */
package tech.torravel.walkfit.ui.free_walk.config

import tech.torravel.walkfit.ui.free_walk.config.model.ConfigFreeWalkEvent

private class StepGoalHandler(
    private val onEvent: (ConfigFreeWalkEvent) -> Unit,
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        onEvent(ConfigFreeWalkEvent.StepGoalChanged(goal = value))
    }
}
