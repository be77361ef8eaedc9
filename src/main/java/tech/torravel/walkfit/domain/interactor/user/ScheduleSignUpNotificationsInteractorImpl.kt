/*
 * Schedules the post-sign-up notifications by handing strategy objects to a NotificationScheduler
 * in a fixed order. The FitBit new-user strategy goes first, then the wear-app check, and then the
 * upgrade-plan strategy, which is reached only if the currency check does not return early.
 */
package tech.torravel.walkfit.domain.interactor.user

import it.czerwinski.android.hilt.annotations.Bound
import java.time.LocalTime
import javax.inject.Inject
import tech.torravel.fitapps_notification.NotificationScheduler
import tech.torravel.walkfit.domain.user.interactors.ScheduleSignUpNotificationsInteractor
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserCurrencyCodeInteractorImpl
import tech.torravel.walkfit.notifications.strategy.CheckWearAppScheduleStrategy
import tech.torravel.walkfit.notifications.strategy.FitBitIntegrationNewUserScheduleStrategy
import tech.torravel.walkfit.notifications.strategy.payment.UpgradePlanAfterSignUpScheduleStrategy

@Bound
class ScheduleSignUpNotificationsInteractorImpl @Inject constructor(
    private val fitBitIntegrationNewUserScheduleStrategy: FitBitIntegrationNewUserScheduleStrategy,
    private val notificationScheduler: NotificationScheduler,
    private val checkWearAppScheduleStrategy: CheckWearAppScheduleStrategy,
    private val upgradePlanAfterSignUpScheduleStrategy: UpgradePlanAfterSignUpScheduleStrategy,
    private val getUserCurrencyCodeInteractor: GetUserCurrencyCodeInteractorImpl,
) : ScheduleSignUpNotificationsInteractor {

    override suspend operator fun invoke() {
        notificationScheduler.schedule(fitBitIntegrationNewUserScheduleStrategy)

        // The time comes from the device clock at the moment of the call, and plusMinutes wraps
        // past midnight, so a call at 23:58 gives 00:03.
        val checkWearAppNotificationTime = LocalTime.now().plusMinutes(5)
        // This must run before reSchedule so that the strategy already holds the new time when it
        // is scheduled; only the time is given a value here.
        checkWearAppScheduleStrategy.updateInfo(
            enabled = null,
            time = checkWearAppNotificationTime,
            days = null,
        )
        notificationScheduler.reSchedule(checkWearAppScheduleStrategy)

        // The upgrade plan notification is not scheduled for users with UAH currency
        val currencyCode = getUserCurrencyCodeInteractor()
        // The comparison is exact and case-sensitive, so a code such as "uah" still reaches the
        // upgrade-plan scheduling below.
        if (currencyCode == "UAH") return

        notificationScheduler.schedule(upgradePlanAfterSignUpScheduleStrategy)
    }
}
