/*
 * Fetches two tools values through ToolsApiService: the web subscription cancel URL, taken from
 * the response's data field, and web analytics, copied field by field into a WebUserAnalytics
 * model.
 */
package tech.torravel.walkfit.data.tools.repository

import it.czerwinski.android.hilt.annotations.Bound
import tech.torravel.walkfit.data.tools.network.ToolsApiService
import tech.torravel.walkfit.domain_impl.tools.repository.ToolsRepository
import tech.torravel.walkfit.models.other.WebUserAnalytics
import javax.inject.Inject

@Bound
class ToolsRepositoryImpl @Inject constructor(
    private val apiService: ToolsApiService,
) : ToolsRepository {

    suspend fun loadCancelSubscriptionUrl(): String? {
        // Null when the response has no data or that data has no URL.
        return apiService.cancelWebSubscription().data?.url
    }

    suspend fun loadWebUserAnalytics(): WebUserAnalytics? {
        return apiService.getWebAnalytics()?.run {
            WebUserAnalytics(
                branch = branch,
                testName = testName,
                gender = gender,
                abTestName = abTestName
            )
        }
    }
}
