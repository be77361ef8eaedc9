/*
 * Defines an onboarding payment screen that offers the same default products as
 * TestaniaGuidesPaymentTestaniaFlowScreen.GUIDES_A_NEW. Its one constant passes only an id and
 * those products. The constructor defaults then turn the toolbar off, turn back press off and turn
 * keyboard hiding on. Its config is decoded with the default payment serializer, and it declares
 * no related screens.
 */
package tech.torravel.walkfit.models.testania.testania_screen.payment.guides

import android.os.Parcelable
import kotlinx.collections.immutable.PersistentSet
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.KSerializer
import tech.torravel.walkfit.models.testania.InnerProductId
import tech.torravel.walkfit.models.testania.network.ScreenConfigApiModel
import tech.torravel.walkfit.models.testania.testania_screen.TestaniaFlowScreen
import tech.torravel.walkfit.models.testania.testania_screen.navigation.OnBoardingNavigationScreen
import tech.torravel.walkfit.models.testania.testania_screen.payment.base.PaymentTestaniaFlowScreen

@Parcelize
enum class InnerGuidesTestaniaFlowScreen(
    override val id: String,
    override val defaultProducts: List<String>,
    override val withToolbar: Boolean = false,
    private val isBackPressEnabled: Boolean = false,
    override val hideKeyboard: Boolean = true
) : PaymentTestaniaFlowScreen, OnBoardingNavigationScreen, GuidesPaymentTestaniaFlowScreen {
    /**
     * The products come from GUIDES_A_NEW rather than a list of its own, so a change to that
     * screen's defaults also changes this one.
     */
    GUIDES_A_DISCOUNT_NEW(
        id = "ob_guides_a_discount_new",
        defaultProducts = TestaniaGuidesPaymentTestaniaFlowScreen.GUIDES_A_NEW.defaultProducts
    );

    override val configSerializer: KSerializer<*>?
        get() = ScreenConfigApiModel.Payment.Default.serializer()

    override val relatedScreens: PersistentSet<TestaniaFlowScreen>?
        get() = null

    /**
     * Returns the private constructor flag; the only constant keeps the default, so this returns
     * false.
     */
    override fun isBackPressEnabled(): Boolean = isBackPressEnabled
}
