package tech.torravel.walkfit.ui.payment.state

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import tech.torravel.fitapps_billing.domain.model.restore.ResolveConflictStrategy
import tech.torravel.fitapps_billing.ui.BillingViewModel
import tech.torravel.fitapps_billing.ui.PaymentHelper

@Deprecated("")
abstract class WalkBillingViewModel : BillingViewModel() {
    abstract fun resolveConflict(
        resolveConflictStrategy: ResolveConflictStrategy,
        onSuccess: (Boolean) -> Unit
    )

    /**
     * Always builds WalkBillingViewModelImpl whatever modelClass asks for; the unchecked cast
     * fails only where the result is used.
     */
    class Factory(private val paymentHelper: PaymentHelper) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return WalkBillingViewModelImpl(paymentHelper) as T
        }
    }
}
