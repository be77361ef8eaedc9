/*
 * Builds a flow-builder block that turns nullable pairs into nullable Seconds by running the pair
 * flow through OnServiceConnectedSecondsCollector.
 */
package tech.torravel.walkfit.ui.workout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.fitapps_core.data.units.time.Seconds

class OnServiceConnectedSecondsBlock(
    private val flow: Flow<Pair<*, *>?>
) : suspend (FlowCollector<Seconds?>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Seconds?>) {
        flow.collect(OnServiceConnectedSecondsCollector(collector))
    }
}
