/*
 * Declares Retrofit suspend endpoints for the activity history: fetching activities, posting a
 * list of activities, and fetching insights.
 */
package tech.torravel.walkfit.data.history.activities.network

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import tech.torravel.walkfit.data.history.activities.network.models.HistoryActivityApiModel
import tech.torravel.walkfit.data.history.activities.network.response.HistoryActivitiesResponse
import tech.torravel.walkfit.data.history.activities.network.response.HistoryInsightsResponse

interface HistoryActivityApiService {

    @GET("user/history/activity")
    suspend fun fetchActivities(
        @Query("start_after") startAfter: String?,
    ): HistoryActivitiesResponse

    @POST("user/history/activity")
    suspend fun saveActivities(
        @Body activities: List<HistoryActivityApiModel>,
    )

    @GET("user/history/insights")
    suspend fun fetchInsights(): HistoryInsightsResponse
}
