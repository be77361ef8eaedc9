/*
 * Wraps one fixed summary event and its view model as a callable function that sends that event
 * when invoked.
 */
package tech.torravel.walkfit.features.workout.ui.indoor_summary

import tech.torravel.walkfit.features.workout.ui.indoor_summary.model.IndoorSummaryEvent

internal class IndoorSummaryEventInvoker(
    private val viewModel: IndoorSummaryViewModel,
    private val event: IndoorSummaryEvent,
) : () -> Unit {
    override fun invoke() {
        viewModel.sendEvent(event)
    }
}
