/*
 * Passes the activity id straight to the data client and returns the client's source history
 * summary flow unchanged.
 */
package tech.torravel.walkfit.domain_impl.history.activities.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.history.activities.interactors.GetSourceHistorySummaryFlowInteractor
import tech.torravel.walkfit.shared.data.client.SourceHistorySummaryDataClient

@Bound
class GetSourceHistorySummaryFlowInteractorImpl @Inject constructor(
    private val dataClient: SourceHistorySummaryDataClient,
) : GetSourceHistorySummaryFlowInteractor {

    override fun getSourceHistorySummaryFlow(activityId: String) =
        dataClient.observeSourceHistorySummary(activityId)
}
