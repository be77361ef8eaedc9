/*
 * Reports whether a history-activities load is in progress by mapping the status list of the
 * "load_history_activities" unique work to booleans. LoadingFlow wraps that upstream flow. On each
 * collection, it passes every list through LoadingCollector, which turns the list into one value.
 */
package tech.torravel.walkfit.domain_impl.history.activities.interactors.api.load

import android.content.Context
import androidx.work.WorkInfo
import androidx.work.WorkManager
import dagger.hilt.android.qualifiers.ApplicationContext
import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.domain.history.activities.interactors.api.load.IsHistoryActivitiesLoadingInteractor

@Bound
class IsHistoryActivitiesLoadingInteractorImpl @Inject constructor(
    @ApplicationContext private val context: Context,
) : IsHistoryActivitiesLoadingInteractor {

    override operator fun invoke(): Flow<Boolean> {
        return LoadingFlow(
            WorkManager.getInstance(context).getWorkInfosForUniqueWorkFlow("load_history_activities")
        )
    }

    private class LoadingFlow(private val upstream: Flow<List<WorkInfo>>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect(LoadingCollector(collector))
        }
    }

    private class LoadingCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<List<WorkInfo>> {
        /**
         * An empty list yields false, because any() on no items is false.
         */
        override suspend fun emit(value: List<WorkInfo>) {
            // Still loading while any of the work items has not finished
            val isActive = value.any { !it.state.isFinished }

            // Each upstream list gives exactly one emission, so consecutive equal values are
            // repeated rather than dropped.
            collector.emit(isActive)
        }
    }
}
