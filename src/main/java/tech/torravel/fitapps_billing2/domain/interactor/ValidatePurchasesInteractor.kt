/*
 * Sends purchases for server validation: each call converts domain purchases to API models, asks
 * the repository for a ValidationStatus, then runs the onValidated hook. The single-purchase paths
 * wrap the purchase in a one-element list and discard the status, while validatePurchaseList
 * returns it to callers such as the worker.
 */
package tech.torravel.fitapps_billing2.domain.interactor

import tech.torravel.fitapps_billing.domain.interactor.IConfirmPurchaseInteractor
import tech.torravel.fitapps_billing.domain.model.Purchase
import tech.torravel.fitapps_billing2.data.repository.BillingRepository
import tech.torravel.fitapps_billing2.domain.mapper.PurchaseApiModelMapper
import tech.torravel.fitapps_billing2.domain.model.ValidationStatus
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger

/**
 * Confirm purchases interactor.
 */
open class ValidatePurchasesInteractor(
    repository: BillingRepository
) : IConfirmPurchaseInteractor {

    private val repository: BillingRepository = repository

    private val mapper: PurchaseApiModelMapper = PurchaseApiModelMapper()

    /**
     * Confirm the given purchase.
     */
    final override suspend fun confirmPurchase(purchase: Purchase) {
        validatePurchase(purchase)
    }

    /**
     * Validate the given purchase.
     */
    suspend fun validatePurchase(purchase: Purchase) {
        validatePurchaseList(listOf(purchase))
    }

    /**
     * Validate purchases list.
     */
    suspend fun validatePurchaseList(purchaseList: List<Purchase>): ValidationStatus {
        val purchasesApiModel = purchaseList.mapTo(ArrayList(), mapper::map)
        // The status is returned even when onValidated fails, because hook errors are logged and
        // swallowed; errors from the repository call itself are not caught and reach the caller.
        return repository.validatePurchases(purchasesApiModel).also {
            try {
                onValidated()
            } catch (e: Exception) {
                GlobalExceptionLogger.log(e)
            }
        }
    }

    /**
     * Gets called after the purchases have been sent for validation.
     */
    open suspend fun onValidated() = Unit
}
