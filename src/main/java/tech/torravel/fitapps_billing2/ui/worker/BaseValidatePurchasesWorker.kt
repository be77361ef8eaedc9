/*
 * Background WorkManager job that refreshes purchases, validates the acknowledged subscription
 * purchases and maps the resulting status to a work result. Subclasses only supply the
 * BillingManager and ValidatePurchasesInteractor, since doWork is final and always delegates to
 * runWork.
 */
package tech.torravel.fitapps_billing2.ui.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import tech.torravel.fitapps_billing.manager.BillingManager
import tech.torravel.fitapps_billing2.domain.interactor.ValidatePurchasesInteractor
import tech.torravel.fitapps_billing2.domain.model.ValidationStatus
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger

abstract class BaseValidatePurchasesWorker(
    appContext: Context,
    params: WorkerParameters,
) : CoroutineWorker(appContext, params) {

    abstract val billingManager: BillingManager

    abstract val validatePurchasesInteractor: ValidatePurchasesInteractor

    protected suspend fun runWork(): Result {
        return try {
            val purchasesRefreshed = billingManager.refreshPurchases()
            when {
                // A failed refresh retries the job without validating anything.
                !purchasesRefreshed -> Result.Retry()
                else -> {
                    // Only subscription purchases are sent for validation
                    val validationStatus =
                        validatePurchasesInteractor.validatePurchaseList(billingManager.acknowledgePurchase("subs"))
                    // Used as an expression, this when must stay exhaustive, so a new
                    // ValidationStatus value will not compile until it is handled here.
                    when (validationStatus) {
                        ValidationStatus.NEW,
                        ValidationStatus.PENDING -> {
                            Result.Retry()
                        }
                        ValidationStatus.COMPLETED -> {
                            Result.success()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception from refreshing, acknowledging or validating is logged and becomes a
            // retry rather than a failure.
            GlobalExceptionLogger.log(e)
            Result.Retry()
        } finally {
            // Runs after every outcome, success and exceptions included.
            billingManager.startConnection()
        }
    }

    final override suspend fun doWork(): Result {
        return runWork()
    }

    companion object
}
