package tech.torravel.walkfit.domain_impl.user.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.domain.user.interactors.DeletePersonalDataInteractor
import tech.torravel.walkfit.domain.user.interactors.LogOutInteractor
import tech.torravel.walkfit.domain_impl.user.repository.UserRepository

@Bound
class DeletePersonalDataInteractorImpl @Inject constructor(
    private val analyticsTracker: AppAnalyticsTracker,
    private val userRepository: UserRepository,
    private val logOutInteractor: LogOutInteractor,
) : DeletePersonalDataInteractor {

    /**
     * The server deletes the personal data first, even when emails is null. Then logout runs with
     * false, and the analytics user is reset only after logout returns.
     */
    override suspend fun deletePersonalData(emails: List<String>?) {
        userRepository.deletePersonalData(emails)
        logOutInteractor.logOut(false)
        analyticsTracker.analyticsManager.resetUser()
    }
}
