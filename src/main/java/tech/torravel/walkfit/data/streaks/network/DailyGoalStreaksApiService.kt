/*
 * Retrofit endpoints for exchanging streaks and rest days with the server. GET calls fetch one
 * numbered page per request, and POST calls upload a whole list in a single request body.
 */
package tech.torravel.walkfit.data.streaks.network

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import tech.torravel.walkfit.data.streaks.network.models.DailyGoalStreakApiModel
import tech.torravel.walkfit.data.streaks.network.models.StreakRestDayApiModel
import tech.torravel.walkfit.data.streaks.network.models.response.DailyGoalStreaksResponse
import tech.torravel.walkfit.data.streaks.network.models.response.StreakRestDaysResponse

interface DailyGoalStreaksApiService {

    @GET("user/streaks")
    suspend fun getStreaks(@Query("page") page: Int): DailyGoalStreaksResponse

    /**
     * Only start and end dates are sent; the local duration and sync flag are not part of the
     * body.
     */
    @POST("user/streaks")
    suspend fun postStreaks(@Body streaks: List<DailyGoalStreakApiModel>)

    @GET("user/rest-days")
    suspend fun getRestDays(@Query("page") page: Int): StreakRestDaysResponse

    @POST("user/rest-days/bulk")
    suspend fun postRestDays(@Body restDays: List<StreakRestDayApiModel>)

}
