/*
 * Enumerates the single in-app internal unlock payment screen, giving its id, two default product
 * ids and the default payment config serializer.
 */
package tech.torravel.walkfit.models.testania.testania_screen.payment.internal_unlock

import kotlinx.collections.immutable.PersistentSet
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.KSerializer
import tech.torravel.walkfit.models.testania.network.ScreenConfigApiModel
import tech.torravel.walkfit.models.testania.testania_screen.navigation.InAppNavigationScreen
import tech.torravel.walkfit.models.testania.testania_screen.payment.base.PaymentTestaniaFlowScreen

@Parcelize
enum class InternalUnlockTestaniaFlowScreen(
    override val id: String,
    override val defaultProducts: List<String>
) : PaymentTestaniaFlowScreen, InAppNavigationScreen {

    /**
     * The only entry, with two default product ids kept in the listed order.
     */
    INTERNAL_UNLOCK_C_2_NEW(
        id = "internal_unlock_c_2_new",
        defaultProducts = listOf("wf.android.tp.month.4.99", "wf.android.tp.3.month.10.99")
    );

    /**
     * Every access returns the generated serializer of Payment.Default, so the config is parsed
     * into that one model.
     */
    override val configSerializer: KSerializer<out ScreenConfigApiModel.Payment.Default>
        get() = ScreenConfigApiModel.Payment.Default.serializer()

    override val relatedScreens: PersistentSet<PaymentTestaniaFlowScreen>? = null

    companion object {

        /**
         * Compile-time string constant, reachable as InternalUnlockTestaniaFlowScreen.KEY_PARAMS.
         */
        const val KEY_PARAMS = "params"

    }

}
