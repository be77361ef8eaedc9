/*
 * Invoking collects the merged trigger flow into a RefreshCollector, suspending until it completes
 * or is cancelled.
 */
package tech.torravel.walkfit.features.free_walk.controller

import kotlinx.coroutines.flow.Flow

internal class ObserveRefreshBlock(
    private val merge: Flow<Comparable<*>>,
    private val controller: FreeWalkController,
) {
    suspend operator fun invoke() {
        merge.collect(RefreshCollector(controller))
    }
}
