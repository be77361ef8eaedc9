/*
 * Starts all watch-sync work on a scope the caller provides. Two child coroutines pass the
 * wearable's foreground state and the non-null watch speed to the observer, and the sync-flag flow
 * drives exercise and history sync. Only the job of the sync-flag collection is returned, so
 * cancelling that job leaves the two other coroutines running, while cancelling the scope stops
 * everything.
 */
package tech.torravel.walkfit.ui.pedometer

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.launch
import tech.torravel.walkfit.domain.wear.models.WearCapability

internal class SyncWithWatchAction(
    private val observer: ActivitySourcesObserver,
    private val flow: Flow<Boolean>,
) {

    suspend operator fun invoke(scope: CoroutineScope): Job {

        // Whether an app screen is on screen, passed on only while a watch with the
        // foreground-state capability is reachable.
        val activeAppStateFlow: Flow<Boolean> = observer.wearableNodesManager
            .flowForCapableNodes(
                capability =
                WearCapability.RECEIVE_APP_FOREGROUND_STATE.key,
                startFlow = observer.activeActivitiesListener.isAnyActivityActive,
            )

        // fromWatch = false keeps both collectors running for the life of their flows, not just
        // for the first value.
        scope.launch(EmptyCoroutineContext) {
            ForegroundStateCollectAction(activeAppStateFlow, fromWatch = false, observer)()
        }
        scope.launch(EmptyCoroutineContext) {
            SpeedInfoCollectAction(
                flow = observer.getWatchSpeedFlowInteractor()
                    .filterNotNull(),
                fromWatch = false,
                observer,
            )()
        }

        val emission = SyncWithWatchEmission(scope, observer)
        // A buffer of capacity 0 with DROP_OLDEST conflates the flags: if true, false, true arrive
        // while one emission call runs, only the last true is handled next. Because the error
        // handler always returns true, retry collects the upstream again after every failure, with
        // no limit.
        return flow
            .buffer(capacity = 0, BufferOverflow.DROP_OLDEST)
            .onEach { isSynced ->
                emission(isSynced)
            }
            .retry { error ->
                SyncErrorHandler().invoke(error)
            }
            .launchIn(scope)
    }

}
