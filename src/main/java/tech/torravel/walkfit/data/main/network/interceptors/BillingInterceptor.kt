/*
 * Runs ApiHeadersInterceptor, created with authorization optional, as its own step. Then, after a
 * GET whose URL contains user/features, it stores today's date in prefsManager.goalValue.
 */
package tech.torravel.walkfit.data.main.network.interceptors

import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.Response
import tech.torravel.fitapps_core_android.data_store.set
import tech.torravel.walkfit.data.main.prefs.PrefsManager

class BillingInterceptor @Inject constructor(
    headersInterceptorFactory: ApiHeadersInterceptor.AssistedFactory,
    private val prefsManager: PrefsManager,
) : Interceptor {
    private val headersInterceptor = headersInterceptorFactory.create(false)

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = headersInterceptor.intercept(chain)
        val request = response.request

        // Checked for any status code; the write runs in GlobalScope, so the response returns
        // without waiting for it.
        if (request.method == "GET" && request.url.toString().contains("user/features")) {
            GlobalScope.launch {
                prefsManager.goalValue.set(LocalDate.now())
            }
        }

        return response
    }
}
