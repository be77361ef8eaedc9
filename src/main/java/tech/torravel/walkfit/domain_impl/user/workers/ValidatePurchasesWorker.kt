/*
 * Provides the billing manager and the purchase-validation interactor that
 * BaseValidatePurchasesWorker declares as overridable, and inherits all of its work logic. Hilt
 * supplies both dependencies, and WorkManager supplies the context and parameters.
 */
package tech.torravel.walkfit.domain_impl.user.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import tech.torravel.fitapps_billing.manager.BillingManager
import tech.torravel.fitapps_billing2.domain.interactor.ValidatePurchasesInteractor
import tech.torravel.fitapps_billing2.ui.worker.BaseValidatePurchasesWorker

@HiltWorker
class ValidatePurchasesWorker @AssistedInject internal constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    override val billingManager: BillingManager,
    override val validatePurchasesInteractor: ValidatePurchasesInteractor,
) : BaseValidatePurchasesWorker(appContext, params)
