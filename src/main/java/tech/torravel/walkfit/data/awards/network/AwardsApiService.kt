/*
 * Retrofit calls on the user/awards path: POST sends awards as a JSON list body, and GET returns
 * the decoded AwardsResponse.
 */
package tech.torravel.walkfit.data.awards.network

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import tech.torravel.walkfit.data.awards.network.models.request.AwardRequestApiModel
import tech.torravel.walkfit.data.awards.network.models.response.AwardsResponse

interface AwardsApiService {

    @POST("user/awards")
    suspend fun uploadAwards(@Body awards: List<AwardRequestApiModel>)

    @GET("user/awards")
    suspend fun getAwards(): AwardsResponse
}
