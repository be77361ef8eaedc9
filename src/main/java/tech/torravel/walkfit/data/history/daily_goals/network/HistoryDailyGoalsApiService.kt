/*
 * Declares the Retrofit endpoints for daily-goal history: a paged GET that reads goal records, and
 * two POSTs that upload goal updates or intraday records, the intraday one returning the same
 * response type as the read.
 */
package tech.torravel.walkfit.data.history.daily_goals.network

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import tech.torravel.walkfit.data.history.daily_goals.network.models.request.SendHistoryDailyGoalIntradaysRequest
import tech.torravel.walkfit.data.history.daily_goals.network.models.request.UpdateHistoryDailyGoalsRequest
import tech.torravel.walkfit.data.history.daily_goals.network.models.response.HistoryDailyGoalsResponse

interface HistoryDailyGoalsApiService {

    /**
     * A null startAfter is left out of the query by Retrofit, so a first page needs no cursor.
     */
    @GET("user/history/daily-goals")
    suspend fun getDailyGoals(
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("start_after") startAfter: String?,
        @Query("sort_order") sortOrder: String
    ): HistoryDailyGoalsResponse

    @POST("user/history/daily-goals")
    suspend fun updateDailyGoals(@Body request: List<UpdateHistoryDailyGoalsRequest>)

    @POST("user/history/daily-goals/intraday")
    suspend fun postIntradays(
        @Body request: SendHistoryDailyGoalIntradaysRequest
    ): HistoryDailyGoalsResponse
}
