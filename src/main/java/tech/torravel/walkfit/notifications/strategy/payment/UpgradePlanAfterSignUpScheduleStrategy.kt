/*
 * Schedules a one-off promo notification that offers a plan upgrade shortly after sign-up.
 * getTriggerTime decides when it fires: only when the upgrade-plan screen in the flow is variant B
 * and a subscription purchase exists, at five minutes past account creation if that moment is
 * still ahead. canShowNotification and createNotification both read the discount from the helper,
 * so nothing is shown without a positive discount or once the upgrade plan was shown today.
 * Opening the push records an analytics event carrying the screen id.
 */
package tech.torravel.walkfit.notifications.strategy.payment

import javax.inject.Inject
import android.content.Context
import android.content.Intent
import java.time.LocalDateTime
import kotlinx.coroutines.flow.first
import tech.torravel.fitapps_billing.billing_manager.BillingManagerImpl
import tech.torravel.fitapps_billing.utils.extensions.findSubscriptionPurchase
import tech.torravel.fitapps_core.extention.toMillis
import tech.torravel.fitapps_notification.data.NotificationChannelData
import tech.torravel.walkfit.R
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.domain.notifications.NotificationChannels
import tech.torravel.walkfit.domain.notifications.NotificationId
import tech.torravel.walkfit.domain_impl.testania.interactors.GetTestaniaScreenFromFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserCreatedDateInteractorImpl
import tech.torravel.walkfit.models.testania.testania_screen.payment.upgrade_plan.UpgradePlanTestaniaFlowScreen
import tech.torravel.walkfit.notifications.strategy.base.BaseExactNotificationStrategy
import tech.torravel.walkfit.notifications.strategy.base.NotificationStrategyController
import tech.torravel.walkfit.utils.UpgradePlanHelper
import tech.torravel.walkfit.utils.extension.trackPushOpen

class UpgradePlanAfterSignUpScheduleStrategy @Inject constructor(
    controller: NotificationStrategyController,
    private val billingManager: BillingManagerImpl,
    private val getTestaniaScreenFromFlowInteractor: GetTestaniaScreenFromFlowInteractorImpl,
    private val analyticsTracker: AppAnalyticsTracker,
    private val upgradePlanHelper: UpgradePlanHelper,
    private val getUserCreatedDateInteractor: GetUserCreatedDateInteractorImpl,
) : BaseExactNotificationStrategy(controller) {

    override val tag: String = STRATEGY_KEY

    override val exactNotificationId: NotificationId = NotificationId.UPGRADE_PLAN_EXACT

    override val channelData: NotificationChannelData = NotificationChannels.specialPromoChannel

    override suspend fun canShowNotification(): Boolean {
        // The base checks run first, so a false result there skips the helper and billing calls.
        if (!super.canShowNotification()) return false

        if (upgradePlanHelper.isUpgradePlanShowedToday()) return false

        // A missing discount counts as 0.0, so null and zero both block the notification.
        val discount = getUpgradeSubscriptionDiscountPercentage() ?: 0.0
        return discount > 0.0
    }

    override suspend fun createNotification(
        context: Context,
    ): String? {
        // A null discount gives no text. The percentage is truncated by toInt, so 15.7 appears as
        // 15.
        val discount = getUpgradeSubscriptionDiscountPercentage() ?: return null
        return context.getString(R.string.fitapps_core_upgrade_plan_after_sign_up_text, discount.toInt())
    }

    override suspend fun prepare(context: Context) = context.getString(R.string.main_app_name)

    override val shouldReschedule: Boolean = false

    override suspend fun onIntentReceived(intent: Intent) {
        val data = getTestaniaScreenFromFlowInteractor
            .getScreen(UpgradePlanTestaniaFlowScreen::class, true)
            .getOrNull()

        analyticsTracker.trackPushOpen(
            notificationType = "business",
            "subtype" to "upgrade_plan",
            "screen" to data?.screen?.id,
        )
    }

    override suspend fun getTriggerTime(): Long {
        val data = getTestaniaScreenFromFlowInteractor
            .getScreen(UpgradePlanTestaniaFlowScreen::class, true)
            .getOrNull()

        // Any other screen, or a failed lookup that leaves data null, returns TIME_NO_TRIGGER.
        if (data?.screen != UpgradePlanTestaniaFlowScreen.UPGRADE_PLAN_B) return TIME_NO_TRIGGER

        return billingManager.whileConnected {
            // Without a subscription purchase the block yields null, which ends up as
            // TIME_NO_TRIGGER.
            billingManager.loadSubscriptionPurchases().findSubscriptionPurchase() ?: return@whileConnected null

            // Trigger five minutes after the account was created, if that moment is still ahead
            val lastTime = getUserCreatedDateInteractor
                .repository
                .observeUserCreatedDate()
                .first()
                ?.plusMinutes(5)

            // A null created date also yields null here. Example: created at 10:00 gives lastTime
            // 10:05, so at 10:03 the trigger is 10:05 in millis and at 10:06 nothing is scheduled.
            if (lastTime == null || LocalDateTime.now().isBefore(lastTime)) {
                lastTime?.toMillis()
            } else {
                null
            }
        } ?: TIME_NO_TRIGGER
    }

    private suspend fun getUpgradeSubscriptionDiscountPercentage(): Double? {
        return upgradePlanHelper.loadUpgradePlanInfo()?.discount
    }

    companion object {
        /**
         * Sentinel returned from getTriggerTime when no notification should be scheduled.
         */
        private const val TIME_NO_TRIGGER = -1L
        const val STRATEGY_KEY = "upgrade_plan_after_sign_up"
    }
}
