/*
 * Maps each nullable pair to nullable Seconds and forwards exactly one value downstream for every
 * input.
 */
package tech.torravel.walkfit.ui.workout

import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.fitapps_core.data.units.time.Millis
import tech.torravel.fitapps_core.data.units.time.Seconds

class OnServiceConnectedSecondsCollector(
    private val collector: FlowCollector<Seconds?>
) : FlowCollector<Pair<*, *>?> {
    override suspend fun emit(value: Pair<*, *>?) {
        val seconds = if (value != null) {
            (value.second as Millis).toSeconds()
        } else {
            // A null pair becomes null, so consumers still get one emission per input.
            null
        }
        collector.emit(seconds)
    }
}
