/*
 * Fetches step data from activity endpoints through the shared HttpClient and deserializes JSON
 * replies into response models.
 */
package tech.torravel.fitapps_watch.data.network.service

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import kotlinx.datetime.LocalDate
import tech.torravel.fitapps_watch.data.model.ActivityPeriod
import tech.torravel.fitapps_watch.data.model.IntradayPeriod
import tech.torravel.fitapps_watch.data.model.response.ActivityStepsIntradayResponse
import tech.torravel.fitapps_watch.data.model.response.ActivityTrackerStepsResponse

class DataApiService internal constructor(
    private val httpClient: HttpClient,
) {

    suspend fun getTrackerSteps(
        date: LocalDate,
        period: ActivityPeriod,
    ): ActivityTrackerStepsResponse {
        // LocalDate interpolates in ISO yyyy-MM-dd form and period.key picks the range segment;
        // the route is relative, so the client's base URL supplies host and prefix.
        val route = "user/-/activities/tracker/steps/date/$date/${period.key}.json"
        // body() deserializes into ActivityTrackerStepsResponse; a reply that doesn't fit that
        // type throws instead of returning.
        return httpClient.get(route).body()
    }

    // Always fails with a NullPointerException before any request is sent.
    @Suppress("UNUSED_PARAMETER")
    suspend fun getStepsWithIntraday(
        period: IntradayPeriod,
    ): ActivityStepsIntradayResponse {
        throw NullPointerException()
    }

}
