/*
 * Records a Sentry breadcrumb for each response outside 200–299 and for each exception raised
 * further down the chain, then returns the response or rethrows the exception as it was.
 */
package tech.torravel.walkfit.data.main.network.interceptors

import io.sentry.Breadcrumb
import io.sentry.Sentry
import io.sentry.SentryLevel
import okhttp3.Interceptor
import okhttp3.Response

class SentryLoggingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        return try {
            val response = chain.proceed(request)
            if (!response.isSuccessful) {
                val breadcrumb = Breadcrumb.http(request.url.toString(), request.method).apply {
                    this.level = SentryLevel.WARNING
                    this.message = "Request failed"
                    this.setData("status_code", response.code)
                    // peekBody copies at most 100000 bytes without consuming the body, so the
                    // caller can still read the whole body.
                    this.setData("response", response.peekBody(100000L).string())
                }
                Sentry.addBreadcrumb(breadcrumb)
            }
            response
        } catch (exception: Exception) {
            val breadcrumb = Breadcrumb.http(request.url.toString(), request.method).apply {
                this.level = SentryLevel.ERROR
                this.message = "Request error: ${exception.message}"
            }
            Sentry.addBreadcrumb(breadcrumb)
            // Rethrown so callers see the same failure the breadcrumb describes.
            throw exception
        }
    }
}
