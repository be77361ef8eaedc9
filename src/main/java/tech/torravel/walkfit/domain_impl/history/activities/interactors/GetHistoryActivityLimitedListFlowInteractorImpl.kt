/*
 * Asks the repository for a flow of activity list entries capped at a fixed count, and passes that
 * flow on unchanged.
 */
package tech.torravel.walkfit.domain_impl.history.activities.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.data.history.activities.repository.HistoryActivityRepositoryImpl
import tech.torravel.walkfit.domain.history.activities.interactors.GetHistoryActivityLimitedListFlowInteractor
import tech.torravel.walkfit.models.history.activities.HistoryActivityListInfo

/**
 * The most recent activities, newest first, for the short lists on the plans and statistics screens.
 */
@Bound
public class GetHistoryActivityLimitedListFlowInteractorImpl @Inject internal constructor(
    internal val repository: HistoryActivityRepositoryImpl
) : GetHistoryActivityLimitedListFlowInteractor {

    /**
     * The repository applies both the ordering and the cap, and this class only supplies the
     * limit.
     */
    operator fun invoke(): Flow<List<HistoryActivityListInfo>> =
        repository.getHistoryActivityLimitedListFlow(RECENT_ACTIVITIES_LIMIT)

    private companion object {
        // Every caller of this interactor gets at most this many entries, so changing it changes
        // every list that uses it.
        const val RECENT_ACTIVITIES_LIMIT = 3
    }
}
