/*
 * Restores purchases by converting domain purchases to API models with PurchaseApiModelMapper and
 * passing them to the billing repository. The IRestorePurchaseInteractor entry point and the
 * direct method run the same path.
 */
package tech.torravel.fitapps_billing2.domain.interactor

import tech.torravel.fitapps_billing.domain.interactor.IRestorePurchaseInteractor
import tech.torravel.fitapps_billing.domain.model.Purchase
import tech.torravel.fitapps_billing2.data.repository.BillingRepository
import tech.torravel.fitapps_billing2.domain.mapper.PurchaseApiModelMapper
import tech.torravel.fitapps_core.data.DataResult

class RestorePurchasesInteractor(
    repository: BillingRepository
) : IRestorePurchaseInteractor {

    /**
     * Typed as the interface so only the BillingRepository contract is used here; the app passes
     * its own implementation.
     */
    private val repository: BillingRepository = repository

    private val mapper: PurchaseApiModelMapper = PurchaseApiModelMapper()

    override suspend fun restore(purchases: ArrayList<Purchase>) {
        restorePurchases(purchases)
    }

    suspend fun restorePurchases(purchases: ArrayList<Purchase>): DataResult<*> {
        val purchasesApiModel = purchases.mapTo(ArrayList(), mapper::map)
        return repository.restorePurchases(purchasesApiModel)
    }
}
