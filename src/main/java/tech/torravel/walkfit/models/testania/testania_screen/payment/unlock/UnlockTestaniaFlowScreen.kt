/*
 * Defines the unlock payment screens of the testania flow as enum entries, each holding a screen
 * id, fallback product ids, UI flags and the serializer for its remote config. Only id and
 * products are required, because the toolbar, back-press, keyboard and serializer parameters have
 * defaults. Related screens are always null here.
 */
package tech.torravel.walkfit.models.testania.testania_screen.payment.unlock

import kotlinx.collections.immutable.PersistentSet
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import kotlinx.serialization.KSerializer
import tech.torravel.walkfit.models.testania.network.ScreenConfigApiModel
import tech.torravel.walkfit.models.testania.testania_screen.navigation.InAppNavigationScreen
import tech.torravel.walkfit.models.testania.testania_screen.navigation.OnBoardingNavigationScreen
import tech.torravel.walkfit.models.testania.testania_screen.TestaniaFlowScreen
import tech.torravel.walkfit.models.testania.testania_screen.payment.base.PaymentTestaniaFlowScreen

@Parcelize
enum class UnlockTestaniaFlowScreen(
    override val id: String,
    override val defaultProducts: List<String>,
    override val withToolbar: Boolean = false,
    private val isBackPressEnabled: Boolean = false,
    override val hideKeyboard: Boolean = true,
    override val configSerializer: @RawValue KSerializer<out ScreenConfigApiModel.Payment.Unlock>? = ScreenConfigApiModel.Payment.Unlock.Default.serializer(),
) : PaymentTestaniaFlowScreen, InAppNavigationScreen, OnBoardingNavigationScreen {

    /**
     * Both entries share the same three fallback products and turn back-press on; they differ only
     * in id and in the Unlock config subtype their serializer decodes.
     */
    UNLOCK_C_33_NEW(
        id = "unlock_c_33_new",
        defaultProducts = listOf(
            "wf.android.tp.3.week.3.49",
            "wf.android.tp.3.year.26.99",
            "wf.android.2.tp.3.months.17.99",
        ),
        isBackPressEnabled = true,
        configSerializer = ScreenConfigApiModel.Payment.Unlock.C33.serializer()
    ),
    UNLOCK_C_34(
        id = "unlock_c_34",
        defaultProducts = listOf(
            "wf.android.tp.3.week.3.49",
            "wf.android.tp.3.year.26.99",
            "wf.android.2.tp.3.months.17.99",
        ),
        isBackPressEnabled = true,
        configSerializer = ScreenConfigApiModel.Payment.Unlock.C34.serializer()
    );

    override val relatedScreens: PersistentSet<TestaniaFlowScreen>?
        get() = null

    override fun isBackPressEnabled(): Boolean = isBackPressEnabled

    companion object {
        const val KEY_PARAMS = "params"
    }
}
