/*
 * Holds the history activity repository, received through an internal injected constructor, for
 * looking up the latest workout activity by date.
 */
package tech.torravel.walkfit.domain_impl.history.activities.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.data.history.activities.repository.HistoryActivityRepositoryImpl
import tech.torravel.walkfit.domain.history.activities.interactors.GetLatestWorkoutActivityByDateInteractor

@Bound
class GetLatestWorkoutActivityByDateInteractorImpl @Inject internal constructor(
    private val repository: HistoryActivityRepositoryImpl
) : GetLatestWorkoutActivityByDateInteractor
