/*
 * Enumerates the single in-app promo unlock payment screen, with its id, two default product ids
 * and the default payment config serializer.
 */
package tech.torravel.walkfit.models.testania.testania_screen.payment.promo_unlock

import kotlinx.collections.immutable.PersistentSet
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.KSerializer
import tech.torravel.walkfit.models.testania.network.ScreenConfigApiModel
import tech.torravel.walkfit.models.testania.testania_screen.navigation.InAppNavigationScreen
import tech.torravel.walkfit.models.testania.testania_screen.payment.base.PaymentTestaniaFlowScreen

@Parcelize
enum class PromoUnlockTestaniaFlowScreen(
    override val id: String,
    override val defaultProducts: List<String>
) : PaymentTestaniaFlowScreen, InAppNavigationScreen {

    /**
     * The only entry, with two default product ids kept in the listed order.
     */
    PROMO_UNLOCK_C_1_NEW(
        id = "promo_unlock_c_1_new",
        defaultProducts = listOf("wf.android.tp.3.year.10.99", "wf.android.tp.3.year.26.99")
    );

    override val configSerializer: KSerializer<out ScreenConfigApiModel.Payment.Default>
        get() = ScreenConfigApiModel.Payment.Default.serializer()

    /**
     * Null here, as in the other payment screen enums shown, so no related screens are declared.
     */
    override val relatedScreens: PersistentSet<PaymentTestaniaFlowScreen>? = null

    companion object {

        /**
         * Compile-time string constant, reachable through the enum's companion.
         */
        const val KEY_PARAMS = "params"

    }

}
