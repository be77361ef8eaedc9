/*
 * Stores the like feedback for a history activity. It writes the chosen option's value for the
 * given id straight through the repository's DAO.
 */
package tech.torravel.walkfit.domain_impl.history.activities.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.data.history.activities.repository.HistoryActivityRepositoryImpl
import tech.torravel.walkfit.domain.history.activities.interactors.SetLikeFeedbackInteractor
import tech.torravel.walkfit.models.history.activities.enums.FeedbackLikeOption

@Bound
class SetLikeFeedbackInteractorImpl @Inject internal constructor(
    private val repository: HistoryActivityRepositoryImpl,
) : SetLikeFeedbackInteractor {

    suspend operator fun invoke(id: String, option: FeedbackLikeOption?) {
        // A null option sends null to setLike in place of a value.
        repository.activityDao.setLike(id, option?.value)
    }
}
