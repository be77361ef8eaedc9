/*
 * Turns an integer calorie value into a CaloriesGoalChanged event for onEvent, usable as an (Int)
 * -> Unit callback.
 */
package tech.torravel.walkfit.ui.free_walk.config

import tech.torravel.walkfit.ui.free_walk.config.model.ConfigFreeWalkEvent

private class CaloriesGoalHandler(
    private val onEvent: (ConfigFreeWalkEvent) -> Unit,
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        onEvent(ConfigFreeWalkEvent.CaloriesGoalChanged(goal = value))
    }
}
