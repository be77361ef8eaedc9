/*
 * Watches the watch-exercise activity stream and, on every emission, asks the enqueue interactor
 * to schedule the worker that adds watch activities to the data manager. When a watch is
 * connected, changes to the source history summaries also trigger scheduling. invoke stays
 * suspended in collect until the observed flow completes.
 */
package tech.torravel.walkfit.domain_impl.history.activities.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import tech.torravel.walkfit.domain.history.activities.interactors.EnqueueAddWatchExerciseActivitiesToDataManagerWorkerInteractor
import tech.torravel.walkfit.domain.history.activities.interactors.SyncWatchExerciseActivitiesToDataManagerInteractor
import tech.torravel.walkfit.shared.data.client.ActivitiesDataClient
import tech.torravel.walkfit.shared.data.client.SourceHistorySummaryDataClient

@Bound
class SyncWatchExerciseActivitiesToDataManagerInteractorImpl @Inject constructor(
    private val sourceHistorySummaryDataClient: SourceHistorySummaryDataClient,
    private val watchExerciseDataClient: ActivitiesDataClient.WatchExercise,
    enqueueWatchExerciseActivitiesWorkerInteractor: EnqueueAddWatchExerciseActivitiesToDataManagerWorkerInteractorImpl
) : SyncWatchExerciseActivitiesToDataManagerInteractor {

    /**
     * Holds the concrete implementation under its interface type, so the calls below go through
     * the interface.
     */
    private val enqueueWatchExerciseActivitiesWorkerInteractor: EnqueueAddWatchExerciseActivitiesToDataManagerWorkerInteractor =
        enqueueWatchExerciseActivitiesWorkerInteractor

    override suspend fun sync(isWatchConnected: Boolean) {
        // combine emits only after both flows have emitted once, and then on every emission of
        // either one, so a summary change alone re-triggers enqueueing.
        if (isWatchConnected) {
            // Source summaries only act as a trigger; both values are passed on so either change counts
            combine(
                watchExerciseDataClient.getFlow(null),
                sourceHistorySummaryDataClient.getFlow("*")
            ) { activities, summaries ->
                return@combine activities to summaries
            }.distinctUntilChanged().collect {
                enqueueWatchExerciseActivitiesWorkerInteractor.enqueue(true)
            }
        } else {
            // Without a watch, only watch-exercise emissions trigger scheduling, and false is
            // passed instead of true.
            watchExerciseDataClient.getFlow(null).distinctUntilChanged().collect {
                enqueueWatchExerciseActivitiesWorkerInteractor.enqueue(false)
            }
        }
    }
}
