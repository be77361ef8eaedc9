/*
 * Declares Retrofit endpoints for an identified user: partial profile update, fetch, password
 * change, data export, account deletion and purchase posting. Unlike AuthApiService.getUser, no
 * token header parameter is passed here.
 */
package tech.torravel.walkfit.data.user.network

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import tech.torravel.walkfit.data.user.network.models.ChangePasswordRequestApiModel
import tech.torravel.walkfit.data.user.network.models.DeleteUserDataRequest
import tech.torravel.walkfit.data.user.network.models.ExportUserRequest
import tech.torravel.walkfit.data.user.network.models.UserApiModel

interface UserApiService {
    /**
     * The body is a free-form JsonObject, so only the fields placed in it are sent with PATCH.
     */
    @PATCH("user")
    suspend fun updateUser(
        @Header("device-id") deviceId: String,
        @Header("appsflyer-id") appsflyerId: String,
        @Header("firebase-token") firebaseToken: String?,
        @Body body: JsonObject,
    ): UserApiModel

    @GET("user")
    suspend fun getUser(
        @Header("device-id") deviceId: String,
        @Header("appsflyer-id") appsflyerId: String,
        @Header("firebase-token") firebaseToken: String?,
    ): UserApiModel

    @PATCH("user/password")
    suspend fun changePassword(@Body request: ChangePasswordRequestApiModel)

    @POST("user/export")
    suspend fun exportUser(@Body request: ExportUserRequest)

    @HTTP(method = "DELETE", path = "v2/user", hasBody = true)
    suspend fun deleteUser(@Body body: DeleteUserDataRequest)

    /** Sends the store purchases for validation; the reply is the user with the validation status. */
    @POST("purchases")
    suspend fun postPurchases(@Body purchases: JsonArray): UserApiModel
}
