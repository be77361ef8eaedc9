package tech.torravel.walkfit.domain_impl.testania

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.fitapps_billing.domain.interactor.ValidateBillingProductsInteractor
import tech.torravel.fitapps_testania.client.TestaniaFlowValidator
import tech.torravel.fitapps_testania.data.model.ScreenDataApiModel
import tech.torravel.walkfit.domain_impl.testania.prefs.TestaniaDebugPrefsManager
import tech.torravel.walkfit.models.testania.testania_screen.TestaniaFlowScreen
import tech.torravel.walkfit.models.testania.testania_screen.payment.base.PaymentTestaniaFlowScreen
import tech.torravel.walkfit.utils.DebugHelperImpl

/**
 * Contains validation options for Testania.
 */
@Bound
class AppTestaniaFlowValidator @Inject constructor(
    private val validateBillingProductsInteractor: ValidateBillingProductsInteractor,
    private val debugPrefsManager: TestaniaDebugPrefsManager,
    private val debugHelper: DebugHelperImpl,
) : TestaniaFlowValidator() {
    override fun isPaymentScreen(screen: ScreenDataApiModel): Boolean {
        // Payment screens are recognized by their TestaniaFlowScreen type
        return TestaniaFlowScreen.findById(screen.id) is PaymentTestaniaFlowScreen
    }

    override fun isScreenSupported(screen: ScreenDataApiModel): Boolean {
        // Check if the screen has corresponding TestaniaFlowScreen value
        return TestaniaFlowScreen.findById(screen.id) != null
    }

    /**
     * Every screen is marked for product validation; the debug choice to skip it is applied in
     * validateProducts instead.
     */
    override fun shouldValidateProducts(screen: ScreenDataApiModel): Boolean {
        return true
    }

    override suspend fun validateProducts(productIds: Set<String>): Boolean {
        // The prefs choice counts only while the debug overlay is enabled, so validation can never
        // be skipped with the overlay off.
        val needValidateProducts =
            if (!debugHelper.isDebugOverlayEnabled()) {
                // Always validate when the debug overlay is disabled
                true
            } else {
                // Validate other option depending on user selection
                debugPrefsManager.needToValidateProducts()
            }
        // Skipping validation reports the products as valid instead of failing.
        return if (needValidateProducts) {
            // Validate here
            validateBillingProductsInteractor(productIds)
        } else {
            // Always return true if validation is not needed
            true
        }
    }
}
