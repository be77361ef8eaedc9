/*
 * Wraps a view model and one event as a no-argument function that passes the event to handleEvent
 * on each call.
 */
package tech.torravel.walkfit.features.free_walk.ui.complete

import tech.torravel.walkfit.features.free_walk.ui.complete.model.FreeWalkCompleteEvent

class ViewModelEventAction(
    private val viewModel: FreeWalkCompleteViewModel,
    private val event: FreeWalkCompleteEvent
) : () -> Unit {
    override fun invoke() {
        viewModel.handleEvent(event)
    }
}
