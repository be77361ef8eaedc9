/*
 * Combines an hours-and-minutes pair into one minute total and sends it as TimeGoalChanged.
 */
package tech.torravel.walkfit.ui.free_walk.config

import tech.torravel.fitapps_core.data.units.time.Hours
import tech.torravel.walkfit.ui.free_walk.config.model.ConfigFreeWalkEvent

private class TimeGoalHandler(
    private val onEvent: (ConfigFreeWalkEvent) -> Unit,
) : (Pair<Long, Long>) -> Unit {
    override fun invoke(it: Pair<Long, Long>) {
        // The first element is hours and the second minutes, added as-is: (1, 30) sends
        // Hours(1).toMinutes() + 30.
        onEvent(
            ConfigFreeWalkEvent.TimeGoalChanged(
                goal = Hours(it.first).toMinutes() + it.second
            )
        )
    }
}
