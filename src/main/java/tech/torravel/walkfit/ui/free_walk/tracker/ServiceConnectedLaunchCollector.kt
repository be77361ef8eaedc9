/*
 * Feeds a nullable string flow into the fragment's ServiceConnectedCollector, stopping after the
 * first value when limited is true, otherwise collecting until the flow completes.
 */
package tech.torravel.walkfit.ui.free_walk.tracker

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.take

class ServiceConnectedLaunchCollector(
    private val flow: Flow<String?>,
    private val limited: Boolean,
    private val fragment: FreeWalkTrackerFragment
) {
    suspend operator fun invoke() {
        val source = if (this.limited) this.flow.take(1) else this.flow
        source.collect(fragment.ServiceConnectedCollector())
    }
}
