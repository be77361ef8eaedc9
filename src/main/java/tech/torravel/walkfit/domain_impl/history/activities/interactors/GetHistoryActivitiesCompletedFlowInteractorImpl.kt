package tech.torravel.walkfit.domain_impl.history.activities.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.data.history.activities.repository.HistoryActivityRepositoryImpl
import tech.torravel.walkfit.domain.history.activities.interactors.GetHistoryActivitiesCompletedFlowInteractor

/**
 * Keeps the repository but adds nothing beyond its interface binding.
 */
@Bound
public class GetHistoryActivitiesCompletedFlowInteractorImpl @Inject internal constructor(
    internal val repository: HistoryActivityRepositoryImpl
) : GetHistoryActivitiesCompletedFlowInteractor
