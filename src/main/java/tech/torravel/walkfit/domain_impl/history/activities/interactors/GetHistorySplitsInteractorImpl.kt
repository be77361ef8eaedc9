/*
 * Exposes the stored splits of one history activity as a flow of FreeWalkActivitySplit lists for
 * the chosen units.
 */
package tech.torravel.walkfit.domain_impl.history.activities.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import tech.torravel.walkfit.core.model.Units
import tech.torravel.walkfit.data.history.activities.repository.HistorySplitsRepositoryImpl
import tech.torravel.walkfit.domain.history.activities.interactors.GetHistorySplitsInteractor
import tech.torravel.walkfit.domain_impl.history.activities.repository.HistorySplitsRepository
import tech.torravel.walkfit.models.history.activities.free_walk.FreeWalkActivitySplit

@Bound
class GetHistorySplitsInteractorImpl @Inject internal constructor(
    repository: HistorySplitsRepositoryImpl,
) : GetHistorySplitsInteractor {

    /**
     * The constructor takes the concrete repository, but the field is typed as the
     * HistorySplitsRepository interface, so only that interface's members are reachable here.
     */
    private val repository: HistorySplitsRepository = repository

    /**
     * Every emitted list becomes a list of the same size and order with four fields copied across,
     * and an empty list stays empty. flowOn moves the repository flow and this mapping onto
     * Dispatchers.IO without changing the collector's context.
     */
    override fun getSplits(activityId: String, units: Units) =
        repository.observeSplits(activityId, units.key).map { list ->
            list.map { historyActivitySplit ->
                FreeWalkActivitySplit(
                    distance = historyActivitySplit.distance,
                    time = historyActivitySplit.time,
                    calories = historyActivitySplit.calories,
                    steps = historyActivitySplit.steps,
                )
            }
        }.flowOn(Dispatchers.IO)
}
