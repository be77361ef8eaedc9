/*
 * Forwards each walk update type to the activity's app update provider.
 */
package tech.torravel.walkfit.ui.main

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.domain.model.WalkUpdateType

class WalkUpdateCollector(private val activity: MainActivity) : FlowCollector<WalkUpdateType> {
    override suspend fun emit(value: WalkUpdateType) {
        // A cancelled collector stops here, before any update request is made.
        currentCoroutineContext().ensureActive()
        activity.appUpdateProvider.requestUpdate(value)
    }
}
