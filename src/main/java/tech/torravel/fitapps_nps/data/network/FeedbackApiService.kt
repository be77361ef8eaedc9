/*
 * Posts a list of feedbacks in one request body to the feedback endpoint; the caller reads success
 * from the Response.
 */
package tech.torravel.fitapps_nps.data.network

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import tech.torravel.fitapps_nps.data.network.request.FeedbackRequest

interface FeedbackApiService {

    @POST("feedback")
    suspend fun sendFeedback(@Body requests: List<FeedbackRequest>): Response<Unit>
}
