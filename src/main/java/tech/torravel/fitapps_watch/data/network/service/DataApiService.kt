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

    internal val client get() = httpClient

    suspend fun getActivityTrackerSteps(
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

    // Today's per-day steps with the intraday series at the given detail level.
    suspend fun getStepsWithIntraday(
        period: IntradayPeriod,
    ): ActivityStepsIntradayResponse {
        return httpClient.get("user/-/activities/steps/date/today/1d/${period.key}.json").body()
    }

}
