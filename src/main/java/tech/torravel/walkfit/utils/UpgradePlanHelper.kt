/*
 * Decides whether to send a subscribed user to an upgrade-plan payment screen, and if so navigates
 * there and stores today's date as the last attempt. The check collects the screen configuration
 * from the testania flow, the user's current subscription purchase, the upgrade product from the
 * billing manager and a discount between the two. Any missing piece yields null, and then no
 * navigation happens. A mutex runs the whole check-and-navigate step one call at a time, so a
 * second caller sees the date written by the first.
 */
package tech.torravel.walkfit.utils

import androidx.navigation.NavController
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import tech.torravel.fitapps_billing.billing_manager.BillingManagerImpl
import tech.torravel.fitapps_billing.domain.model.BillingPeriod
import tech.torravel.fitapps_billing.domain.model.product.Product
import tech.torravel.fitapps_billing.domain.model.purchase.SubscriptionPurchase
import tech.torravel.fitapps_billing.utils.extensions.findSubscriptionPurchase
import tech.torravel.fitapps_core_android.data_store.get
import tech.torravel.fitapps_core_android.data_store.set
import tech.torravel.walkfit.core_android.extensions.navigateIfExists
import tech.torravel.walkfit.domain.interactor.billing.LastUpgradePlanAttemptDateInteractor
import tech.torravel.walkfit.domain.user.interactors.IsUserAllowedToUseAppInteractor
import tech.torravel.walkfit.domain_impl.testania.interactors.GetTestaniaScreenFromFlowInteractorImpl
import tech.torravel.walkfit.models.testania.ScreenData
import tech.torravel.walkfit.models.testania.testania_screen.payment.PaymentBillingPeriod
import tech.torravel.walkfit.models.testania.testania_screen.payment.upgrade_plan.UpgradePlanTestaniaFlowScreen
import tech.torravel.walkfit.ui.onboarding.navigation.getScreenLayoutRes
import java.time.LocalDate
import javax.inject.Inject

class UpgradePlanHelper @Inject constructor(
    private val lastUpgradePlanAttemptDateInteractor: LastUpgradePlanAttemptDateInteractor,
    private val billingManager: BillingManagerImpl,
    private val getTestaniaScreenFromFlowInteractor: GetTestaniaScreenFromFlowInteractorImpl,
    private val isUserAllowedToUseAppInteractor: IsUserAllowedToUseAppInteractor
) {
    /**
     * Held for the whole of openUpgradePlanPaymentScreenIfNeed, so the daily check and the date
     * write cannot interleave between calls.
     */
    private val mutex = Mutex()

    suspend fun isUpgradePlanShowedToday(): Boolean {
        val lastAttemptDate = lastUpgradePlanAttemptDateInteractor.prefs.lastUpgradePlanAttemptDate
        // Only an exact match with today's local date counts, so an attempt made yesterday returns
        // false.
        return lastAttemptDate.get() == LocalDate.now()
    }

    suspend fun loadUpgradePlanInfo(): UpgradePlanInfo? {
        // Only the first value emitted by the flow is read; if it is false, nothing else is
        // loaded.
        if (!isUserAllowedToUseAppInteractor().first()) return null
        val screenData = getTestaniaScreenFromFlowInteractor(
            screenClass = UpgradePlanTestaniaFlowScreen::class,
            useDefault = true
        ).getOrNull()
            ?: return null
        // Assumes the returned screen is of the requested class; any other type throws
        // ClassCastException.
        val flowScreen = screenData.screen as UpgradePlanTestaniaFlowScreen

        // The screen's upgradeProductIndex selects the product id from the screen's products; a
        // null products value gives null.
        val upgradeProductId = screenData.products?.get(flowScreen.upgradeProductIndex)
            ?: return null

        // Billing calls run inside whileConnected, and each return@whileConnected null makes the
        // whole function return null.
        return billingManager.whileConnected {
            val currentSubscriptionPurchase =
                billingManager.loadSubscriptionPurchases()
                    .findSubscriptionPurchase() as SubscriptionPurchase?
                    ?: return@whileConnected null

            // Example: with fromBillingPeriods [WEEKLY, MONTHLY], a weekly or monthly subscriber
            // can be offered the upgrade, while a three-month subscriber gets null.
            val availableUpgradeBillingPeriods = flowScreen.fromBillingPeriods.map { periods ->
                when (periods) {
                    PaymentBillingPeriod.WEEKLY -> BillingPeriod.WEEKLY
                    PaymentBillingPeriod.MONTHLY -> BillingPeriod.MONTHLY
                    PaymentBillingPeriod.THREE_MONTHS -> BillingPeriod.THREE_MONTHS
                }
            }
            if (currentSubscriptionPurchase.product.billingPeriod !in availableUpgradeBillingPeriods) {
                return@whileConnected null
            }

            // Only the first subscription loaded for the id is used.
            val upgradeSubscription = billingManager.loadSubscriptions(setOf(upgradeProductId))
                .firstOrNull() ?: return@whileConnected null

            // Discount of the upgrade product relative to the currently purchased product, as
            // computed by ProductUtils, with the flag passed as true.
            val discount = ProductUtils.calculateDiscount(
                upgradeSubscription,
                currentSubscriptionPurchase.product,
                true
            )

            UpgradePlanInfo(
                upgradeSubscription = upgradeSubscription,
                currentSubscriptionPurchase = currentSubscriptionPurchase,
                screenData = screenData,
                screen = flowScreen,
                discount = discount
            )
        }
    }

    suspend fun openUpgradePlanPaymentScreenIfNeed(
        navController: NavController,
        todayUpgradePlanOnly: Boolean,
        checkUpgradePlanShowedToday: Boolean
    ): Boolean {
        mutex.withLock {
            // When checkUpgradePlanShowedToday is false, the daily limit is skipped, but a
            // successful show still records the date.
            if (checkUpgradePlanShowedToday && isUpgradePlanShowedToday()) {
                return false
            }

            val upgradePlanInfo = loadUpgradePlanInfo() ?: return false
            val nextRenewalDate = upgradePlanInfo.currentSubscriptionPurchase.getNextRenewalDate(true)
            // With todayUpgradePlanOnly the screen is shown only on the day of the next renewal
            return if (upgradePlanInfo.discount > 0.0 && (!todayUpgradePlanOnly || (nextRenewalDate != null && nextRenewalDate.isEqual(LocalDate.now())))) {
                // The date is stored before navigating, so true is returned and the day counts as
                // used even if navigateIfExists finds no destination.
                lastUpgradePlanAttemptDateInteractor.prefs.lastUpgradePlanAttemptDate.set(LocalDate.now())
                navController.navigateIfExists(upgradePlanInfo.screen.getScreenLayoutRes())

                true
            } else {
                false
            }
        }
    }

    /**
     * Result of loadUpgradePlanInfo: the current purchase, the upgrade subscription, the flow
     * screen data and the computed discount.
     */
    data class UpgradePlanInfo(
        val upgradeSubscription: Product.Subscription,
        val currentSubscriptionPurchase: SubscriptionPurchase,
        val screenData: ScreenData,
        val screen: UpgradePlanTestaniaFlowScreen,
        val discount: Double
    )
}
