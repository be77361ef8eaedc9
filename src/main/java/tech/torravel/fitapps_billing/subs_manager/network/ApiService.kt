package tech.torravel.fitapps_billing.subs_manager.network

import kotlinx.serialization.json.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import tech.torravel.fitapps_billing.subs_manager.model.ProductsApiModel
import tech.torravel.fitapps_billing.subs_manager.model.UserFeaturesApiModel
import tech.torravel.fitapps_billing.subs_manager.model.UserTokenApiModel

/**
 * The subscription manager: it validates store purchases and answers the features they unlock.
 */
internal interface ApiService {

    @GET("subscriptions/features")
    suspend fun getUserFeatures(): UserFeaturesApiModel

    @POST("subscriptions/products/check")
    suspend fun checkProducts(@Body request: ProductsApiModel): Response<Unit>

    @POST("subscriptions/purchases/validate")
    suspend fun validatePurchases(@Body request: JsonObject): Response<Unit>

    @POST("subscriptions/purchases/resolve-conflict")
    suspend fun resolveConflict(@Body request: JsonObject): Response<Unit>

    @POST("subscriptions/purchases/restore")
    suspend fun restoreFeatures(@Body request: JsonObject): Response<Unit>

    @POST("subscriptions/purchases/restore-user")
    suspend fun restoreUserToken(@Body request: JsonObject): Response<UserTokenApiModel>
}
