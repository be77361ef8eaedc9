package tech.torravel.walkfit.domain_impl.user.interactors

import it.czerwinski.android.hilt.annotations.Bound
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.domain.user.interactors.DeletePersonalDataInteractor
import tech.torravel.walkfit.domain.user.interactors.LogOutInteractor
import tech.torravel.walkfit.domain_impl.user.repository.UserRepository
import tech.torravel.walkfit.models.user.MutableUser

@Bound
class DeletePersonalDataInteractorImpl(
    private val analyticsTracker: AppAnalyticsTracker,
    private val userRepository: UserRepository,
    private val logOutInteractor: LogOutInteractor,
) : DeletePersonalDataInteractor {

    /**
     * The stored user list is updated first, even when newUsers is null. Then logout runs with
     * false, and the analytics user is reset only after logout returns.
     */
    override suspend fun deletePersonalData(newUsers: List<MutableUser>?) {
        userRepository.updateUserList(newUsers)
        logOutInteractor.logOut(false)
        analyticsTracker.resetUser()
    }
}
