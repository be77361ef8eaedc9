/*
 * Gathers the product ids of every screen in a flow, asks billing for their currency, saves that
 * currency in the Testania prefs store and drops payment screens when it is "UAH". When the debug
 * menu and mocks are both on, the flow comes back untouched.
 */
package tech.torravel.walkfit.domain_impl.testania.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.fitapps_billing.domain.interactor.GetBillingCurrencyCodeInteractor
import tech.torravel.fitapps_core_android.data_store.set
import tech.torravel.walkfit.domain.testania.interactors.TryRemovePaymentScreensFromFlowInteractor
import tech.torravel.walkfit.domain_impl.testania.prefs.TestaniaDebugPrefsManager
import tech.torravel.walkfit.domain_impl.testania.prefs.TestaniaPrefsManager
import tech.torravel.walkfit.models.testania.TestaniaFlow
import tech.torravel.walkfit.models.testania.testania_screen.payment.base.PaymentTestaniaFlowScreen
import tech.torravel.walkfit.utils.DebugHelperImpl

@Bound
class TryRemovePaymentScreensFromFlowInteractorImpl @Inject constructor(
    private val prefsManager: TestaniaPrefsManager,
    private val getBillingCurrencyCodeInteractor: GetBillingCurrencyCodeInteractor,
    private val debugPrefManager: TestaniaDebugPrefsManager,
    private val debugHelper: DebugHelperImpl,
) : TryRemovePaymentScreensFromFlowInteractor {

    override suspend operator fun invoke(flow: TestaniaFlow): TestaniaFlow {
        // Mock mode returns before the currency lookup, so nothing is saved.
        if (debugHelper.isDebugMenuEnabled() && debugPrefManager.isMockEnabled()) {
            return flow
        }

        // Screens with null products add nothing, and toSet collapses ids shared by several
        // screens.
        val products = flow.data
            .flatMap { screen -> screen.products.orEmpty() }
            .toSet()
        val currency = getBillingCurrencyCodeInteractor(products)
        // The currency is saved for every result, before the "UAH" check.
        prefsManager
            .testaniaStore
            .set(currency)

        if (currency == "UAH") {
            // copy keeps the flow's other fields and removes only screens whose screen is a
            // PaymentTestaniaFlowScreen.
            return flow.copy(data = flow.data.filter { it.screen !is PaymentTestaniaFlowScreen })
        }

        return flow
    }
}
