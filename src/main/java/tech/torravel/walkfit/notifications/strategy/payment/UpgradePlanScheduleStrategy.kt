/*
 * Schedules a periodic upgrade-plan notification for the date of the active subscription's next
 * renewal, but only when an upgrade discount exists and the upgrade plan was not shown today. The
 * overrides feed BasePeriodicNotificationStrategy: canShowNotification gates, getTriggerTime gives
 * the date, prepare gives the title, createNotification gives the message and onIntentReceived
 * logs the open. The discount is read through UpgradePlanHelper in both the gate and the message.
 */
package tech.torravel.walkfit.notifications.strategy.payment

import javax.inject.Inject
import android.content.Context
import android.content.Intent
import java.time.LocalDate
import java.time.LocalTime
import tech.torravel.fitapps_billing.billing_manager.BillingManagerImpl
import tech.torravel.fitapps_billing.domain.model.purchase.SubscriptionPurchase
import tech.torravel.fitapps_billing.utils.extensions.findSubscriptionPurchase
import tech.torravel.fitapps_notification.data.NotificationChannelData
import tech.torravel.walkfit.R
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.domain.notifications.NotificationChannels
import tech.torravel.walkfit.domain.notifications.NotificationId
import tech.torravel.walkfit.domain_impl.testania.interactors.GetTestaniaScreenFromFlowInteractorImpl
import tech.torravel.walkfit.models.testania.testania_screen.payment.upgrade_plan.UpgradePlanTestaniaFlowScreen
import tech.torravel.walkfit.notifications.strategy.base.BasePeriodicNotificationStrategy
import tech.torravel.walkfit.notifications.strategy.base.NotificationStrategyController
import tech.torravel.walkfit.utils.UpgradePlanHelper
import tech.torravel.walkfit.utils.extension.trackPushOpen

class UpgradePlanScheduleStrategy @Inject constructor(
    controller: NotificationStrategyController,
    private val billingManager: BillingManagerImpl,
    private val getTestaniaScreenFromFlowInteractor: GetTestaniaScreenFromFlowInteractorImpl,
    private val analyticsTracker: AppAnalyticsTracker,
    private val upgradePlanHelper: UpgradePlanHelper,
) : BasePeriodicNotificationStrategy(controller) {

    override val periodicNotificationId: NotificationId = NotificationId.UPGRADE_PLAN
    override val channelData: NotificationChannelData = NotificationChannels.specialPromoChannel
    override val tag: String = "upgrade_plan"

    /**
     * The 09:00 to 22:00 window is handed to the base class alongside the trigger date.
     */
    override val startTime: LocalTime = LocalTime.of(9, 0)
    override val endTime: LocalTime = LocalTime.of(22, 0)

    override suspend fun canShowNotification(): Boolean {
        // The base check runs first, so the helper and discount lookups are skipped when it
        // already fails.
        if (!super.canShowNotification()) return false
        if (upgradePlanHelper.isUpgradePlanShowedToday()) return false

        // Only notify when an upgrade discount is actually available
        val upgradeSubscriptionDiscount = getUpgradeSubscriptionDiscountPercentage() ?: 0.0
        // A missing discount is treated as 0.0, so both a null and a zero discount block the
        // notification.
        return upgradeSubscriptionDiscount > 0.0
    }

    override suspend fun createNotification(context: Context): String? {
        // A null discount yields no message; otherwise toInt truncates, so 15.7 becomes 15 in the
        // text.
        val upgradeSubscriptionDiscount = getUpgradeSubscriptionDiscountPercentage()
            ?: return null

        return context.getString(
            R.string.plan_upgrade_notification_message,
            upgradeSubscriptionDiscount.toInt()
        )
    }

    override suspend fun getTriggerTime(): LocalDate? {
        // Purchases are read inside whileConnected, and the lambda's renewal date, or null, is
        // returned.
        return billingManager.whileConnected {
            val currentPurchase = billingManager.loadSubscriptionPurchases().findSubscriptionPurchase() as SubscriptionPurchase?
            // The date is the next renewal of the active subscription, read as UpgradePlanHelper
            // reads it. With no active subscription it is null.
            currentPurchase?.getNextRenewalDate(isActive = true)
        }
    }

    override suspend fun prepare(context: Context): String {
        return context.getString(R.string.plan_upgrade_notification_title)
    }

    override suspend fun onIntentReceived(intent: Intent) {
        // With useDefault = true, a failed lookup still becomes null via getOrNull, and the event
        // then logs a null screen id.
        val screen = getTestaniaScreenFromFlowInteractor.getScreen(
            UpgradePlanTestaniaFlowScreen::class,
            useDefault = true
        ).getOrNull()

        analyticsTracker.trackPushOpen(
            "business",
            "subtype" to "upgrade_plan",
            "screen" to screen?.screen?.id,
        )
    }

    /**
     * Both canShowNotification and createNotification call this, so each asks the helper again
     * rather than sharing one value.
     */
    suspend fun getUpgradeSubscriptionDiscountPercentage(): Double? {
        return upgradePlanHelper.loadUpgradePlanInfo()?.discount
    }
}
