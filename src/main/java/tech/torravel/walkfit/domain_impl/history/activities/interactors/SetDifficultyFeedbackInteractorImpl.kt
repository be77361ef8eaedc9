/*
 * Stores the difficulty feedback for a history activity. It writes the chosen option's key for the
 * given id straight through the repository's DAO.
 */
package tech.torravel.walkfit.domain_impl.history.activities.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.data.history.activities.repository.HistoryActivityRepositoryImpl
import tech.torravel.walkfit.domain.history.activities.interactors.SetDifficultyFeedbackInteractor
import tech.torravel.walkfit.models.history.activities.enums.FeedbackDifficultyOption

@Bound
class SetDifficultyFeedbackInteractorImpl @Inject internal constructor(
    private val repository: HistoryActivityRepositoryImpl,
) : SetDifficultyFeedbackInteractor {

    suspend operator fun invoke(id: String, option: FeedbackDifficultyOption?) {
        // A null option sends null to setDifficulty in place of a key.
        repository.activityDao.setDifficulty(id, option?.key)
    }
}
