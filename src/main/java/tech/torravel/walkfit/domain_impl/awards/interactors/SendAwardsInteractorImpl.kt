/*
 * Forwards a list of award achievement records to the repository for sending.
 */
package tech.torravel.walkfit.domain_impl.awards.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.data.awards.repository.AwardsRepositoryImpl
import tech.torravel.walkfit.domain.awards.interactors.SendAwardsInteractor
import tech.torravel.walkfit.models.awards.AwardAchievementInfo

@Bound
internal class SendAwardsInteractorImpl @Inject constructor(
    private val repository: AwardsRepositoryImpl
) : SendAwardsInteractor {

    /**
     * The list is passed unchanged and nothing is returned. Any exception from the repository
     * reaches the caller.
     */
    override suspend fun sendAwards(awards: List<AwardAchievementInfo>) {
        repository.sendAwards(awards)
    }
}
