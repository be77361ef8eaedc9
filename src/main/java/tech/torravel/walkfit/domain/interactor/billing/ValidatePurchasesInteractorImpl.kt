/*
 * Adds a hook to the shared ValidatePurchasesInteractor that runs after validation. The hook
 * reloads the user, logs whether the user is paid or pending, and pushes the user to Reteno. It
 * then schedules or cancels the upgrade-plan notifications according to that same state, so the
 * notification state follows the freshly loaded user.
 */
package tech.torravel.walkfit.domain.interactor.billing

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.fitapps_analytics.AnalyticsManager
import tech.torravel.fitapps_billing2.domain.interactor.ValidatePurchasesInteractor
import tech.torravel.fitapps_billing2.domain.model.isPaidOrPending
import tech.torravel.fitapps_notification.NotificationScheduler
import tech.torravel.walkfit.data.user.repository.BillingRepositoryImpl
import tech.torravel.walkfit.domain.user.interactors.GetUserInteractor
import tech.torravel.walkfit.domain.user.interactors.GetUserSubscriptionInfoInteractor
import tech.torravel.walkfit.domain.user.mappers.toRetenoUser
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserInteractorImpl
import tech.torravel.walkfit.notifications.strategy.payment.UpgradePlanScheduleStrategy
import tech.torravel.walkfit.reteno.client.RetenoClient

@Bound
class ValidatePurchasesInteractorImpl @Inject constructor(
    repository: BillingRepositoryImpl,
    getUserInteractor: GetUserInteractorImpl,
    private val getUserSubscriptionInfoInteractor: GetUserSubscriptionInfoInteractor,
    private val notificationScheduler: NotificationScheduler,
    private val upgradePlanScheduleStrategy: UpgradePlanScheduleStrategy,
    private val analyticsManager: AnalyticsManager,
    private val retenoClient: RetenoClient
) : ValidatePurchasesInteractor(repository) {

    /**
     * Receives the implementation but calls it only through the GetUserInteractor interface.
     */
    private val getUserInteractor: GetUserInteractor = getUserInteractor

    override suspend fun onValidated() {
        val updatedUser = getUserInteractor.getUser()
        val isPaidOrPending = getUserSubscriptionInfoInteractor().isPaidOrPending
        // When there is no user, the analytics and Reteno steps are skipped, but the notification
        // branch below still runs.
        updatedUser?.let { user ->
            val isPaid = isPaidOrPending
            // Sends the name isPaid paired with the boolean from isPaidOrPending.
            analyticsManager.setUserProperty("isPaid" to isPaid)

            // Reteno. User
            retenoClient.updateUser(user.toRetenoUser())
        }

        // A null user, or one that is neither paid nor pending, cancels the upgrade-plan
        // notifications. Only a paid or pending user reaches the scheduling branch.
        if (updatedUser == null || isPaidOrPending.not()) {
            notificationScheduler.cancel(upgradePlanScheduleStrategy)
        } else {
            notificationScheduler.schedule(upgradePlanScheduleStrategy)
        }
    }
}
