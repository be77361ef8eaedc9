/*
 * Turns the event callback into a no-argument handler that sends
 * ConfigFreeWalkEvent.StartFreeWalk.
 */
package tech.torravel.walkfit.ui.free_walk.config

import kotlin.Unit
import tech.torravel.walkfit.ui.free_walk.config.model.ConfigFreeWalkEvent

internal class StartFreeWalkClick(
    private val onEvent: (ConfigFreeWalkEvent) -> Unit,
) : () -> Unit {
    override fun invoke() = onEvent(ConfigFreeWalkEvent.StartFreeWalk)
}
