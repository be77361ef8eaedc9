/*
 * Sends purchases to a billing backend to restore, validate or reassign them, and keeps the
 * resulting feature set and any conflicting user token in preference stores. Each request body
 * comes from buildPurchasesJson. Success is judged only by the raw HTTP status, and failures are
 * decoded into ErrorApiModel. A 409 response stores another user's token in userTokenStore, which
 * resolveConflict later reads and clears. A successful restore or validation, and every conflict
 * resolution, ends in syncFeatures, which overwrites featuresStore, the source that
 * observeSubscriptions exposes.
 */
package tech.torravel.fitapps_billing.subs_manager

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject
import retrofit2.Response
import tech.torravel.fitapps_billing.domain.model.purchase.Purchase
import tech.torravel.fitapps_billing.domain.model.purchase.PurchaseValidationError
import tech.torravel.fitapps_billing.domain.model.purchase.PurchaseValidationResult
import tech.torravel.fitapps_billing.domain.model.restore.ResolveConflictStrategy
import tech.torravel.fitapps_billing.domain.model.restore.RestoreError
import tech.torravel.fitapps_billing.domain.model.restore.RestoreResult
import tech.torravel.fitapps_billing.subs_manager.model.ErrorApiModel
import tech.torravel.fitapps_billing.subs_manager.model.ProductsApiModel
import tech.torravel.fitapps_billing.subs_manager.model.PurchaseApiModel
import tech.torravel.fitapps_billing.subs_manager.network.ApiService
import tech.torravel.fitapps_billing.subs_manager.network.ApiServiceFactory
import tech.torravel.fitapps_billing.subs_manager.pref.BillingPrefsManager
import tech.torravel.fitapps_billing.utils.toJsonArray
import tech.torravel.fitapps_core_android.data_store.clearValue
import tech.torravel.fitapps_core_android.data_store.readValue
import tech.torravel.fitapps_core_android.data_store.writeValue
import tech.torravel.walkfit.data.main.network.interceptors.BillingInterceptor
import tech.torravel.walkfit.data.user.controller.AppUserController
import tech.torravel.walkfit.serialization.appJson

/**
 * Builds its own apiService and billingPrefs from the application context, so every instance has
 * its own network client and preference manager.
 */
internal class SubscriptionManagerClientImpl(
    appContext: Context,
    interceptor: BillingInterceptor,
    private val userController: AppUserController,
) : SubscriptionManagerClient {

    private val apiService = ApiServiceFactory.create(
        appContext = appContext,
        interceptor = interceptor
    )
    private val billingPrefs = BillingPrefsManager(appContext)

    /**
     * Emits the feature set whenever featuresStore changes; within this class only syncFeatures
     * writes that store.
     */
    override fun observeSubscriptions(): Flow<Set<String>> = billingPrefs.featuresStore.updates

    override suspend fun restore(purchasesList: List<Purchase>): RestoreResult {
        // With no stored user token, the server is asked for a token matching the purchases; with
        // one, features are restored to that user.
        val restoreResult = when (userController.isUserTokenExist()) {
            false -> restoreWithoutUser(purchasesList = purchasesList)
            true -> restoreFeatures(purchasesList = purchasesList)
        }
        // Any failure, including a user conflict, returns here, before a token is saved, features
        // are synced or user data is cleared.
        if (restoreResult !is RestoreResult.Success) return restoreResult

        // restoreFeatures always succeeds with a null token, so only restoreWithoutUser can supply
        // a token to save.
        restoreResult.token?.let { token ->
            userController.saveStringPref(token)
        }

        syncFeatures()

        userController.clearUserData()

        return restoreResult
    }

    override suspend fun fetchUserToken() {
        billingPrefs.fetchUserToken()
    }

    override suspend fun syncFeatures() {
        // Replaces the stored set with the server's list. Duplicates collapse in toSet, and an
        // empty list writes an empty set.
        val apiModel = apiService.getUserFeatures()
        billingPrefs.featuresStore.writeValue(apiModel.features.toSet())
    }

    override suspend fun checkProducts(productIds: LinkedHashSet<String>): Boolean {
        val productsApiModel = ProductsApiModel(productIds = productIds)
        val response = apiService.checkProducts(request = productsApiModel)
        // Only the HTTP status decides the result; the response body is never read.
        return response.raw().isSuccessful
    }

    override suspend fun validatePurchasesAndSyncFeatures(purchasesList: List<Purchase>): PurchaseValidationResult {
        val pushJson = buildPurchasesJson(purchases = purchasesList)

        val response = apiService.validatePurchases(request = pushJson)
        // Features are synced only after a successful validation; failures go to
        // processValidationError, which may store a conflict token but never syncs.
        return when (response.raw().isSuccessful) {
            true -> {
                syncFeatures()
                PurchaseValidationResult.Success
            }

            else -> processValidationError(response)
        }
    }

    override suspend fun resolveConflict(
        purchasesList: List<Purchase>,
        strategy: ResolveConflictStrategy
    ) {
        // For RESTORE_OLD_USER, the token stored by an earlier 409 becomes the current user token
        // before the request. If no token is stored, the current one is left unchanged.
        if (strategy == ResolveConflictStrategy.RESTORE_OLD_USER) {
            billingPrefs.userTokenStore.readValue()?.let {
                userController.saveStringPref(it)
            }
        }
        // Clear old conflict token
        billingPrefs.userTokenStore.clearValue()

        val push = buildPurchasesJson(purchases = purchasesList)
        apiService.resolveConflict(push)

        // Only RESTORE_OLD_USER clears user data, and only after the resolve request has been
        // sent.
        if (strategy == ResolveConflictStrategy.RESTORE_OLD_USER) {
            userController.clearUserData()
        }
        syncFeatures()
    }

    /**
     * Restores features based on the given purchases. Used when the user token exists.
     * On a user conflict, stores the other user's token.
     */
    private suspend fun restoreFeatures(purchasesList: List<Purchase>): RestoreResult {
        val push = buildPurchasesJson(purchases = purchasesList)
        val response = apiService.restoreFeatures(push)

        if (response.raw().isSuccessful) return RestoreResult.Success(null)

        val failResponse = parseErrorResponse(response)
        // Any failure other than 409, for example 400 or 500, maps to OTHER. The error body is
        // parsed first, so it must decode even in these cases.
        if (response.raw().code != HTTP_CODE_CONFLICT) {
            return RestoreResult.Failure(failResponse.error.message, RestoreError.OTHER)
        }
        val additional = failResponse.error.data
        // If data or the another_user_token key is missing, null is written to userTokenStore.
        val anotherUserToken = additional?.get("another_user_token") as String?
        billingPrefs.userTokenStore.writeValue(anotherUserToken)
        return RestoreResult.Failure(failResponse.error.message, RestoreError.USER_CONFLICT)
    }

    /**
     * Tries to restore the user token based on the given purchases. Used when the user token does not exist.
     */
    private suspend fun restoreWithoutUser(purchasesList: List<Purchase>): RestoreResult {
        val push = buildPurchasesJson(purchases = purchasesList)
        val response = apiService.restoreUserToken(push)

        return when (response.raw().isSuccessful) {
            true -> {
                // A null body gives Success with a null token, which restore then skips saving.
                val result = response.body()
                RestoreResult.Success(token = result?.token)
            }
            false -> {
                val failResponse = parseErrorResponse(response)
                RestoreResult.Failure(failResponse.error.message, RestoreError.OTHER)
            }
        }
    }

    private companion object {
        /**
         * 409 means a user conflict in both restore and validation. 503 is checked only during
         * validation, where it maps to VALIDATION_DELAY.
         */
        const val HTTP_CODE_CONFLICT = 409
        const val HTTP_CODE_UNAVAILABLE = 503

        /**
         * Each purchase becomes a Subscription or an InAppProduct model carrying the same four
         * fields. An empty list produces {"purchases": []}.
         */
        fun buildPurchasesJson(purchases: List<Purchase>): JsonObject {
            val purchaseApiModelList = purchases.map {
                when (it.isSubscription) {
                    true -> PurchaseApiModel.Subscription(
                        purchaseToken = it.token,
                        productId = it.product.productId,
                        packageName = it.packageName,
                        acknowledged = it.acknowledged
                    )

                    else -> PurchaseApiModel.InAppProduct(
                        purchaseToken = it.token,
                        productId = it.product.productId,
                        packageName = it.packageName,
                        acknowledged = it.acknowledged
                    )
                }
            }
            val arrayOfJsons = purchaseApiModelList.map { model ->
                appJson.encodeToJsonElement<PurchaseApiModel>(model).jsonObject
                    // Remove the class discriminator field that appJson adds for polymorphic models
                    .filterKeys(predicate = { it != appJson.configuration.classDiscriminator })
            }.toJsonArray()
            return buildJsonObject { put("purchases", arrayOfJsons) }
        }

        fun parseErrorResponse(responseBody: Response<*>): ErrorApiModel {
            // A missing error body becomes the text "null", which cannot decode into
            // ErrorApiModel, so the call throws instead of returning.
            val jsonErrorBody = responseBody.errorBody()?.string().toString()
            return appJson.decodeFromString<ErrorApiModel>(jsonErrorBody)
        }
    }

    private suspend fun processValidationError(response: Response<*>): PurchaseValidationResult {
        val validationError: PurchaseValidationError
        val failResponse = parseErrorResponse(response)

        // Examples: 409 stores the other user's token and gives USER_CONFLICT, 503 gives
        // VALIDATION_DELAY, and 400 gives OTHER. In every case the raw code is passed on in the
        // Failure.
        when (response.raw().code) {
            HTTP_CODE_CONFLICT -> {
                val additional = failResponse.error.data
                val anotherUserToken = additional?.get("another_user_token") as String?
                billingPrefs.userTokenStore.writeValue(anotherUserToken)
                validationError = PurchaseValidationError.USER_CONFLICT
            }

            HTTP_CODE_UNAVAILABLE -> validationError = PurchaseValidationError.VALIDATION_DELAY

            else -> validationError = PurchaseValidationError.OTHER
        }

        return PurchaseValidationResult.Failure(
            /* localizedMessage = */ failResponse.error.message,
            /* error = */ validationError,
            /* code = */ response.raw().code
        )
    }
}
