/*
 * Enumerates the payment screens of an in-app cancellation unlock flow. Each entry pairs a string
 * id with a list of default product ids, and its screen config is always decoded as the default
 * payment model.
 */
package tech.torravel.walkfit.models.testania.testania_screen.payment.cancel

import kotlinx.collections.immutable.PersistentSet
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.KSerializer
import tech.torravel.walkfit.models.testania.network.ScreenConfigApiModel
import tech.torravel.walkfit.models.testania.testania_screen.navigation.InAppNavigationScreen
import tech.torravel.walkfit.models.testania.testania_screen.payment.base.PaymentTestaniaFlowScreen

/**
 * Parcelize generates the Parcelable code, so entries can be passed in Android bundles and
 * intents.
 */
@Parcelize
enum class InnerCancelUnlockTestaniaFlowScreen(
    override val id: String,
    override val defaultProducts: List<String>
) : PaymentTestaniaFlowScreen, InAppNavigationScreen {

    /**
     * Both entries carry the same default product list; only their ids differ.
     */
    UNLOCK_CANCELLATION_1(
        id = "unlock_cancellation_1",
        defaultProducts = listOf("wf.android.tp.ip.month.7.99.month.15.99")
    ), UNLOCK_CANCELLATION_2(
        id = "unlock_cancellation_2", defaultProducts = listOf("wf.android.tp.ip.month.7.99.month.15.99")
    );

    override val configSerializer: KSerializer<out ScreenConfigApiModel.Payment.Default>
        get() = ScreenConfigApiModel.Payment.Default.serializer()

    /**
     * Null for every entry in this enum, so no related screens are declared.
     */
    override val relatedScreens: PersistentSet<PaymentTestaniaFlowScreen>? = null

    companion object {

        const val KEY_PARAMS = "params"

    }

}
