package tech.torravel.fitapps_billing.subs_manager

import kotlinx.coroutines.flow.Flow
import tech.torravel.fitapps_billing.domain.model.restore.ResolveConflictStrategy

internal interface SubscriptionManagerClient {

    suspend fun fetchBaseUrl(): BaseUrl

    suspend fun fetchProducts(productIds: List<String>): List<ProductResponse>

    suspend fun fetchUserToken(): String

    /**
     * LinkedHashSet keeps the ids unique and in insertion order.
     */
    suspend fun syncProductIds(productIds: LinkedHashSet<String>)

    suspend fun restorePurchases(purchases: List<Purchase>): List<SubscriptionResponse>

    suspend fun resolveConflict(
        purchases: List<Purchase>,
        strategy: ResolveConflictStrategy,
    ): List<SubscriptionResponse>

    data class ErrorCodes(
        val validationErrorCode: String,
        val syncFeaturesErrorCode: String
    )

    fun observeSubscriptions(): Flow<SubsApiResult>

    /**
     * Value classes keep these strings apart at compile time and are usually not allocated as
     * wrappers.
     */
    @JvmInline
    value class BaseUrl(val value: String)

    @JvmInline
    value class ClientVersion(val value: String)

    @JvmInline
    value class XApiKey(val value: String)

    /**
     * An empty companion lets extensions be declared on SubscriptionManagerClient.Companion.
     */
    companion object
}
