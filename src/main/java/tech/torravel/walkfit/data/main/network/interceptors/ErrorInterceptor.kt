/*
 * Passes each request through unchanged and reacts to the status code once the response arrives. A
 * 426 sets the shared AppUpdateManager flag. A 401 starts a background job that fetches remote
 * configs and, only when isAuthFailedLogoutEnabled is set, logs the user out and records a
 * user_log_out event.
 */
package tech.torravel.walkfit.data.main.network.interceptors

import java.net.HttpURLConnection
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.Response
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.data.main.manager.AppUpdateManager
import tech.torravel.walkfit.domain.providers.LogoutUserProviderImpl
import tech.torravel.walkfit.domain.remote_configs.provider.RemoteConfigsProvider

class ErrorInterceptor @Inject constructor(
    private val appUpdateManager: AppUpdateManager,
    private val logoutUserProvider: LogoutUserProviderImpl,
    private val remoteConfigsProvider: RemoteConfigsProvider,
    private val analyticsTracker: AppAnalyticsTracker,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        when (response.code) {
            426 -> {
                appUpdateManager.mutableUpdateRequired.value = true
            }
            HttpURLConnection.HTTP_UNAUTHORIZED -> {
                // Not awaited, so the caller gets the 401 response before any logout happens; each
                // 401 starts its own job.
                GlobalScope.launch {
                    val remoteConfigs = remoteConfigsProvider.fetchRemoteConfigs()
                    if (remoteConfigs.isAuthFailedLogoutEnabled) {
                        logoutUserProvider.logOutInteractor.get().logOut(false)
                        analyticsTracker.trackEventWithParams("user_log_out")
                    }
                }
            }
        }

        return response
    }

    companion object
}
