/*
 * Declares Retrofit suspend endpoints for reading and changing the user's health integrations and
 * for running the Fitbit authorization flow. Listing and updating return the whole
 * IntegrationsResponse, while the Fitbit calls return only the single affected
 * IntegrationApiModel.
 */
package tech.torravel.walkfit.data.integrations.network

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import tech.torravel.walkfit.data.integrations.network.models.IntegrationApiModel
import tech.torravel.walkfit.data.integrations.network.models.request.SendFitbitAccessTokensRequest
import tech.torravel.walkfit.data.integrations.network.models.request.SendFitbitResultCodeRequest
import tech.torravel.walkfit.data.integrations.network.models.request.UpdateIntegrationsRequest
import tech.torravel.walkfit.data.integrations.network.models.response.FitbitAuthResponse
import tech.torravel.walkfit.data.integrations.network.models.response.IntegrationsResponse

interface IntegrationsApiService {

    @GET("user/integrations")
    suspend fun getIntegrations(): IntegrationsResponse

    /**
     * Changes the selected source and returns the refreshed list, which toIntegrationList can map.
     */
    @PATCH("user/integrations")
    suspend fun updateIntegrations(@Body request: UpdateIntegrationsRequest): IntegrationsResponse

    @GET("user/integrations/fitbit/auth_flow")
    suspend fun getFitbitAuthFlow(): FitbitAuthResponse

    /**
     * Posts the authorization result code, and the server answers with the Fitbit integration's
     * resulting state.
     */
    @POST("user/integrations/fitbit/auth_flow")
    suspend fun sendFitbitResultCode(
        @Body request: SendFitbitResultCodeRequest
    ): IntegrationApiModel

    /**
     * Sends access and refresh tokens rather than a code, to the tokens path of the same flow.
     */
    @POST("user/integrations/fitbit/auth_flow/tokens")
    suspend fun sendFitbitAccessTokens(
        @Body request: SendFitbitAccessTokensRequest
    ): IntegrationApiModel

    /**
     * Removes the Fitbit authorization, and the returned model gives the integration's state
     * afterwards.
     */
    @DELETE("user/integrations/fitbit/auth_flow")
    suspend fun deleteFitbitAuthFlow(): IntegrationApiModel
}
