/*
 * Contract for enqueuing a background load and observing its WorkManager status.
 */
package tech.torravel.walkfit.domain.history.activities.interactors.api.load

import androidx.work.WorkInfo
import kotlinx.coroutines.flow.Flow

@Suppress("unused")
interface EnqueueLoadHistoryActivitiesInteractor {
    /**
     * Callers collect the returned Flow to follow the WorkInfo updates of the enqueued work.
     */
    fun enqueueLoadAndObserve(): Flow<WorkInfo>
}
