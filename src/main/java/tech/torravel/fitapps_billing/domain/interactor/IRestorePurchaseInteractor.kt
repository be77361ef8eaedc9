package tech.torravel.fitapps_billing.domain.interactor

import tech.torravel.fitapps_billing.domain.model.purchase.Purchase

interface IRestorePurchaseInteractor {
    suspend fun restore(purchases: ArrayList<Purchase>)
}
