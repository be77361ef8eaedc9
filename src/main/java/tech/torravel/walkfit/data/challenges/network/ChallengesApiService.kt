/*
 * Retrofit interface where one path both fetches the user's challenges (GET) and uploads them
 * (POST).
 */
package tech.torravel.walkfit.data.challenges.network

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

import tech.torravel.walkfit.data.challenges.network.models.request.ChallengeRequestApiModel
import tech.torravel.walkfit.data.challenges.network.models.response.ChallengesResponse

interface ChallengesApiService {

    @GET("user/awards/challenges")
    suspend fun getChallenges(): ChallengesResponse

    /**
     * Sends the whole list as the request body and returns nothing, so success shows only as not
     * throwing.
     */
    @POST("user/awards/challenges")
    suspend fun postChallenges(@Body challenges: List<ChallengeRequestApiModel>)
}
