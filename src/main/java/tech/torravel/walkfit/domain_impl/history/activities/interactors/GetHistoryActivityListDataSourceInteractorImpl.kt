/*
 * Implements its interactor interface as an injectable class that holds the history activity
 * repository but declares no members of its own.
 */
package tech.torravel.walkfit.domain_impl.history.activities.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.data.history.activities.repository.HistoryActivityRepositoryImpl
import tech.torravel.walkfit.domain.history.activities.interactors.GetHistoryActivityListDataSourceInteractor

@Bound
public class GetHistoryActivityListDataSourceInteractorImpl @Inject internal constructor(
    internal val repository: HistoryActivityRepositoryImpl
) : GetHistoryActivityListDataSourceInteractor
