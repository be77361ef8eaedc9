/*
 * Restores purchases through the shared RestorePurchasesInteractor, which is built on the app's
 * billing repository. When the restore yields a successful User, that user is saved as the initial
 * user data and then sent to the Reteno client. Nothing is returned; a failed restore throws to
 * the caller.
 */
package tech.torravel.walkfit.domain.interactor.billing

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.fitapps_billing.domain.interactor.IRestorePurchaseInteractor
import tech.torravel.fitapps_billing.domain.model.Purchase
import tech.torravel.fitapps_billing2.domain.interactor.RestorePurchasesInteractor
import tech.torravel.fitapps_core.data.DataResult
import tech.torravel.walkfit.data.user.repository.BillingRepositoryImpl
import tech.torravel.walkfit.domain.interactor.user.SaveInitialUserDataInteractorImpl
import tech.torravel.walkfit.domain.user.interactors.SaveInitialUserDataInteractor
import tech.torravel.walkfit.domain.user.mappers.toRetenoUser
import tech.torravel.walkfit.models.user.User
import tech.torravel.walkfit.reteno.client.RetenoClient

@Bound
class RestorePurchaseInteractorImpl @Inject constructor(
    billingRepository: BillingRepositoryImpl,
    saveInitialUserDataInteractor: SaveInitialUserDataInteractorImpl,
    private val retenoClient: RetenoClient,
) : IRestorePurchaseInteractor {

    private val saveInitialUserDataInteractor: SaveInitialUserDataInteractor = saveInitialUserDataInteractor

    /**
     * Built from the injected repository once per instance, not injected itself.
     */
    private val restorePurchasesInteractor = RestorePurchasesInteractor(billingRepository)

    override suspend fun restore(purchases: ArrayList<Purchase>) {
        val result: Any = restorePurchasesInteractor.restorePurchases(purchases)
        // The save and the Reteno update happen only for a Success that carries a User. Any other
        // result, including a Success with other data, is left as it is.
        if (result is DataResult.Success<*> && result.data is User) {
            // This is a constant false, so every save made from this path passes isNewUser
            // as false.
            val hasActiveSubscription = false
            saveInitialUserDataInteractor(
                user = result.data as User,
                isNewUser = hasActiveSubscription
            )
            // Reteno. User
            val retenoUser = (result.data as User).toRetenoUser()
            // This runs after the save call, using the same restored user mapped to a Reteno user.
            retenoClient.updateUser(retenoUser)
        }
    }
}
