/*
 * Decides at start-up whether to show the upgrade plan screen. It does so only on the day the user
 * was created, only if the screen was not shown today, and only when the loaded plan info has a
 * positive discount.
 */
package tech.torravel.walkfit.domain.interactor.billing

import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserCreatedDateInteractorImpl
import tech.torravel.walkfit.utils.UpgradePlanHelper

class NeedToShowStartUpUpgradePlanScreenInteractor @Inject constructor(
    private val getUserCreatedDateInteractor: GetUserCreatedDateInteractorImpl,
    private val upgradePlanHelper: UpgradePlanHelper,
) {

    suspend operator fun invoke(): Boolean {
        val todayDate = LocalDate.now()
        val userCreatedDate = getUserCreatedDateInteractor().first()
        // A null created date also returns false.
        if (todayDate != userCreatedDate?.toLocalDate()) {
            return false
        }

        if (upgradePlanHelper.isUpgradePlanShowedToday()) {
            return false
        }
        val upgradePlanInfo = upgradePlanHelper.loadUpgradePlanInfo()
        return upgradePlanInfo != null && upgradePlanInfo.discount > 0.0
    }

}
