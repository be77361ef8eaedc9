/*
 * Observes source history summaries with the "*" argument, drops null emissions and passes each
 * summary to the update interactor in turn. sync suspends for as long as the flow keeps emitting,
 * and each summary is handled only after the previous update call returns.
 */
package tech.torravel.walkfit.domain_impl.history.activities.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import tech.torravel.walkfit.domain.history.activities.interactors.SyncHistoryActivitySummaryWithWatchInteractor
import tech.torravel.walkfit.shared.data.client.SourceHistorySummaryDataClient

@Bound
class SyncHistoryActivitySummaryWithWatchInteractorImpl @Inject constructor(
    private val dataClient: SourceHistorySummaryDataClient,
    private val updateInteractor: UpdateHistoryActivityInteractor,
) : SyncHistoryActivitySummaryWithWatchInteractor {

    override suspend fun sync() {
        dataClient.observeSourceHistorySummary("*").filterNotNull().collect { sourceSummary ->
            updateInteractor(sourceSummary)
        }
    }
}
