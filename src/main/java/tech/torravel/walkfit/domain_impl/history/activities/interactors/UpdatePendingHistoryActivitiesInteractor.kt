/*
 * Fetches every source history summary using the "*" key and hands each one to
 * UpdateHistoryActivityInteractor, awaiting each update before starting the next.
 */
package tech.torravel.walkfit.domain_impl.history.activities.interactors

import javax.inject.Inject
import tech.torravel.walkfit.shared.data.client.SourceHistorySummaryDataClient

class UpdatePendingHistoryActivitiesInteractor @Inject constructor(
    private val sourceHistorySummaryDataClient: SourceHistorySummaryDataClient,
    private val updateHistoryActivityInteractor: UpdateHistoryActivityInteractor
) {

    suspend fun invoke() {
        sourceHistorySummaryDataClient.getSourceHistorySummaries("*").forEach {
            updateHistoryActivityInteractor.invoke(it)
        }
    }
}
