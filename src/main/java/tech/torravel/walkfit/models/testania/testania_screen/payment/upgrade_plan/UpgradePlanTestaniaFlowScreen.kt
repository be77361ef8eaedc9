/*
 * Defines the upgrade-plan payment screen of the testania flow as an enum entry with its id,
 * fallback products, the index of the product to upgrade to, and the billing periods listed in
 * fromBillingPeriods. Every entry uses the generic payment config serializer.
 */
package tech.torravel.walkfit.models.testania.testania_screen.payment.upgrade_plan

import kotlinx.collections.immutable.PersistentSet
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.KSerializer
import tech.torravel.walkfit.models.testania.network.ScreenConfigApiModel
import tech.torravel.walkfit.models.testania.testania_screen.navigation.InAppNavigationScreen
import tech.torravel.walkfit.models.testania.testania_screen.payment.PaymentBillingPeriod
import tech.torravel.walkfit.models.testania.testania_screen.TestaniaFlowScreen
import tech.torravel.walkfit.models.testania.testania_screen.payment.base.PaymentTestaniaFlowScreen

@Parcelize
enum class UpgradePlanTestaniaFlowScreen(
    override val id: String,
    override val defaultProducts: List<String>,
    val upgradeProductIndex: Int = 0,
    val fromBillingPeriods: Array<PaymentBillingPeriod>,
) : PaymentTestaniaFlowScreen, InAppNavigationScreen {

    /**
     * upgradeProductIndex keeps its default of 0, so it points at the single yearly product in
     * defaultProducts.
     */
    UPGRADE_PLAN_B(
        id = "upgrade_plan_b",
        defaultProducts = listOf(
            "wf.android.tp.3.year.26.99"
        ),
        fromBillingPeriods = arrayOf(
            PaymentBillingPeriod.WEEKLY,
            PaymentBillingPeriod.MONTHLY,
            PaymentBillingPeriod.THREE_MONTHS
        )
    );

    /**
     * A getter rather than a constructor value, so every entry decodes config as Payment.Default.
     */
    override val configSerializer: KSerializer<*>?
        get() = ScreenConfigApiModel.Payment.Default.serializer()

    override val relatedScreens: PersistentSet<TestaniaFlowScreen>?
        get() = null

    companion object
}
