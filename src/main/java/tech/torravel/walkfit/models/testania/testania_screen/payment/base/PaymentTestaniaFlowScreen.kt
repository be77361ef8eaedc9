package tech.torravel.walkfit.models.testania.testania_screen.payment.base

import kotlinx.serialization.KSerializer
import tech.torravel.walkfit.models.testania.network.ScreenConfigApiModel
import tech.torravel.walkfit.models.testania.testania_screen.TestaniaFlowScreen

/**
 * Represents a [TestaniaFlowScreen] where the user must choose a [PaymentProduct].
 */
interface PaymentTestaniaFlowScreen : TestaniaFlowScreen {
    /**
     * Represents the default products available to be chosen by a user.
     */
    val defaultProducts: List<String>
    /**
     * Narrows the nullable default to non-null, so every payment screen decodes the
     * Payment.Default config unless it overrides this.
     */
    override val configSerializer: KSerializer<*>? get() = ScreenConfigApiModel.Payment.Default.serializer()

    /**
     * Represents the amount of [defaultProducts].
     */
    val amountProducts get() = defaultProducts.count()
}
