/*
 * Retrofit endpoints for syncing goal sets with the server: both use one path, where POST uploads
 * a list and GET returns them wrapped.
 */
package tech.torravel.walkfit.personal_plan.network

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import tech.torravel.walkfit.personal_plan.network.models.PersonalPlanGoalsApiModel
import tech.torravel.walkfit.personal_plan.network.models.PersonalPlanGoalsResponse

interface PersonalPlanGoalsApiService {
    /**
     * Sends every goal set in one request body.
     */
    @POST(value = "user/personal_plan_goals")
    suspend fun uploadGoals(@Body goals: List<PersonalPlanGoalsApiModel>)

    @GET(value = "user/personal_plan_goals")
    suspend fun getGoals(): PersonalPlanGoalsResponse
}
