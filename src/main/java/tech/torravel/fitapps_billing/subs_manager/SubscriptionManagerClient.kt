/*
 * Defines the contract of the subscription-manager backend client, covering purchase restore, user
 * token fetch, purchase validation with feature sync, product checks, user conflict resolution and
 * a Flow of subscription strings. The nested value classes give the base URL, client version and
 * API key distinct types, so one string cannot be passed where another is expected.
 */
package tech.torravel.fitapps_billing.subs_manager

import kotlinx.coroutines.flow.Flow
import tech.torravel.fitapps_billing.domain.model.purchase.Purchase
import tech.torravel.fitapps_billing.domain.model.purchase.PurchaseValidationResult
import tech.torravel.fitapps_billing.domain.model.restore.ResolveConflictStrategy
import tech.torravel.fitapps_billing.domain.model.restore.RestoreResult

interface SubscriptionManagerClient {

    suspend fun restore(purchasesList: List<Purchase>): RestoreResult

    suspend fun fetchUserToken()

    suspend fun syncFeatures()

    suspend fun validatePurchasesAndSyncFeatures(purchasesList: List<Purchase>): PurchaseValidationResult

    /**
     * A LinkedHashSet keeps the product ids in insertion order.
     */
    suspend fun checkProducts(productIds: LinkedHashSet<String>): Boolean

    suspend fun resolveConflict(
        purchasesList: List<Purchase>,
        strategy: ResolveConflictStrategy,
    )

    data class ErrorCodes(
        val validationErrorCode: String,
        val syncFeaturesErrorCode: String
    )

    fun observeSubscriptions(): Flow<Set<String>>

    @JvmInline
    value class BaseUrl(val value: String)

    @JvmInline
    value class ClientVersion(val value: String)

    @JvmInline
    value class XApiKey(val value: String)

    /**
     * The empty companion object lets extension functions be declared on
     * SubscriptionManagerClient.Companion.
     */
    companion object
}
