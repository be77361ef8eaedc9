package tech.torravel.fitapps_billing.domain.interactor

import tech.torravel.fitapps_billing.domain.model.Purchase

interface IRestorePurchaseInteractor {
    suspend fun restore(purchases: ArrayList<Purchase>)
}
