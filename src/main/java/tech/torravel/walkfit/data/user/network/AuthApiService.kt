/*
 * Declares Retrofit endpoints for account access: sign-up, login, fetching the user with a token
 * header, password reset and purchase restore. The sign-up, login and fetch calls send device,
 * appsflyer and optional firebase headers, and Retrofit leaves out a header whose value is null.
 */
package tech.torravel.walkfit.data.user.network

import kotlinx.serialization.json.JsonArray
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import tech.torravel.fitapps_billing2.data.model.RestoreResultApiModel
import tech.torravel.walkfit.data.user.network.models.LoginRequestApiModel
import tech.torravel.walkfit.data.user.network.models.ResetPasswordRequestApiModel
import tech.torravel.walkfit.data.user.network.models.SignUpRequestApiModel
import tech.torravel.walkfit.data.user.network.models.UserApiModel

interface AuthApiService {
    /**
     * Returns the raw Response so callers can read the status and headers, not only the parsed
     * UserApiModel.
     */
    @POST("sign-up")
    suspend fun signUp(
        @Header("device-id") deviceId: String,
        @Header("appsflyer-id") appsflyerId: String,
        @Header("firebase-token") firebaseToken: String?,
        @Body signUpRequest: SignUpRequestApiModel,
    ): Response<UserApiModel>

    @POST("login")
    suspend fun login(
        @Header("device-id") deviceId: String,
        @Header("appsflyer-id") appsflyerId: String,
        @Header("firebase-token") firebaseToken: String?,
        @Body request: LoginRequestApiModel,
    ): Response<UserApiModel>

    /**
     * Unlike signUp and login, this returns the body directly, so Retrofit throws HttpException on
     * a non-2xx reply instead of returning it.
     */
    @GET("user")
    suspend fun getUser(
        @Header("token") token: String,
        @Header("device-id") deviceId: String,
        @Header("appsflyer-id") appsflyerId: String,
        @Header("firebase-token") firebaseToken: String?,
    ): UserApiModel

    /**
     * Returns Unit, so only completion or a thrown error signals the outcome.
     */
    @POST("user/password/reset")
    suspend fun resetPassword(@Body request: ResetPasswordRequestApiModel)

    /** Restores the store purchases; the reply's token header signs the owner in. */
    @POST("purchases/restore")
    suspend fun restorePurchases(@Body purchases: JsonArray): Response<RestoreResultApiModel<UserApiModel>>
}
