/*
 * Sends one feedback request to the API as a single-item list and reports whether the response
 * succeeded.
 */
package tech.torravel.fitapps_nps.data.repository

import tech.torravel.fitapps_nps.data.network.FeedbackApiService
import tech.torravel.fitapps_nps.data.network.request.FeedbackRequest

class FeedbackRepository(
    val apiService: FeedbackApiService,
) {
    suspend fun sendFeedback(request: FeedbackRequest): Boolean =
        apiService.sendFeedback(listOf(request)).isSuccessful
}
