/*
 * Sends purchases to the backend and keeps the local user record in step with the reply. Both
 * calls first encode purchases as a JSON array stripped of the class discriminator. Validation
 * saves the returned user and answers its status, while restore saves the returned user
 * together with the response headers.
 */
package tech.torravel.walkfit.data.user.repository

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.serialization.json.jsonObject
import retrofit2.HttpException
import tech.torravel.fitapps_billing2.data.model.PurchaseApiModel
import tech.torravel.fitapps_billing2.data.repository.BillingRepository
import tech.torravel.fitapps_billing2.domain.model.ValidationStatus
import tech.torravel.fitapps_core.data.DataResult
import tech.torravel.walkfit.data.user.network.AuthApiService
import tech.torravel.walkfit.data.user.network.UserApiService
import tech.torravel.walkfit.serialization.appJson
import tech.torravel.fitapps_billing.utils.toJsonArray

@Bound
class BillingRepositoryImpl @Inject constructor(
    private val apiService: UserApiService,
    private val authApiService: AuthApiService,
    private val userRepository: UserRepositoryImpl,
) : BillingRepository {

    override suspend fun validatePurchases(purchases: ArrayList<PurchaseApiModel>): ValidationStatus {
        val user = apiService.postPurchases(purchases.toJsonArray())
        userRepository.saveUser(null, user)
        return ValidationStatus.fromKey(user.validationStatus).also { userRepository.saveValidationStatus(it) }
    }

    override suspend fun restorePurchases(purchases: ArrayList<PurchaseApiModel>): DataResult<*> {
        val response = authApiService.restorePurchases(purchases.toJsonArray())
        val validationResponse = response.body()
        // A missing body, or a validationStatus that is false or null, counts as failure, wrapped
        // in an HttpException built from the response.
        if (validationResponse == null ||
            validationResponse.validationStatus != true
        ) {
            return DataResult.Failure(HttpException(response))
        }
        // A valid response without a user is still a success, carrying true.
        val userModel = validationResponse.user ?: return DataResult.Success(true)
        return DataResult.Success(userRepository.saveUser(response.raw().headers, userModel))
    }

    companion object {
        /**
         * Each purchase is encoded to a JSON object and its classDiscriminator key is dropped, so
         * no type marker reaches the server.
         */
        private fun List<PurchaseApiModel>.toJsonArray() = this
            .map { purchaseModel ->
                appJson
                    .encodeToJsonElement(PurchaseApiModel.serializer(), purchaseModel)
                    .jsonObject
                    .filter { (key, _) -> key != appJson.configuration.classDiscriminator }
            }.toJsonArray()
    }
}
