/*
 * Enumerates the onboarding payment screens for guides. Each entry has an id and its default
 * product ids, and the enum implements three screen interfaces at once. The toolbar, back-press
 * and keyboard flags come from constructor defaults, and the config is always decoded as the
 * default payment model.
 */
package tech.torravel.walkfit.models.testania.testania_screen.payment.guides

import kotlinx.collections.immutable.PersistentSet
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.KSerializer
import tech.torravel.walkfit.models.testania.network.ScreenConfigApiModel
import tech.torravel.walkfit.models.testania.testania_screen.navigation.OnBoardingNavigationScreen
import tech.torravel.walkfit.models.testania.testania_screen.payment.base.PaymentTestaniaFlowScreen

@Parcelize
enum class TestaniaGuidesPaymentTestaniaFlowScreen(
    override val id: String,
    override val defaultProducts: List<String>,
    override val withToolbar: Boolean = false,
    private val isBackPressEnabled: Boolean = false,
    override val hideKeyboard: Boolean = true
) : PaymentTestaniaFlowScreen, OnBoardingNavigationScreen, GuidesPaymentTestaniaFlowScreen {

    GUIDES_NEW(
        id = "ob_guides_new",
        defaultProducts = listOf(
            "wf.android.lifetime.10.guides",
            "wf.android.lifetime.100.guides"
        )
    ),
    /**
     * Lists three default products. The first one is missing from GUIDES_NEW, and the other two
     * match GUIDES_NEW in the same order.
     */
    GUIDES_A_NEW(
        id = "ob_guides_a_new",
        defaultProducts = listOf(
            "wf.android.lifetime.5.99.guides",
            "wf.android.lifetime.10.guides",
            "wf.android.lifetime.100.guides"
        )
    );

    override val configSerializer: KSerializer<out ScreenConfigApiModel.Payment.Default>
        get() = ScreenConfigApiModel.Payment.Default.serializer()

    override val relatedScreens: PersistentSet<PaymentTestaniaFlowScreen>? = null

    override fun isBackPressEnabled(): Boolean = isBackPressEnabled

    companion object

}
