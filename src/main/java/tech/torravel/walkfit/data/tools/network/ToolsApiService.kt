/*
 * Retrofit endpoints, as suspend functions, for fetching web analytics and cancelling a web
 * subscription.
 */
package tech.torravel.walkfit.data.tools.network

import retrofit2.http.GET
import tech.torravel.walkfit.data.tools.network.models.CancelWebSubscriptionApiModel
import tech.torravel.walkfit.data.tools.network.models.WebAnalyticsApiModel

interface ToolsApiService {
    @GET("user/web-analytics")
    suspend fun getWebAnalytics(): WebAnalyticsApiModel?

    @GET("web-unsubscribe")
    suspend fun cancelWebSubscription(): CancelWebSubscriptionApiModel
}
