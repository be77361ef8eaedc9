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
            if (!response.b()) {
                val breadcrumb = Breadcrumb.http(request.url.i, request.method).apply {
                    this.level = SentryLevel.WARNING
                    this.i = "Request failed"
                    this.f(response.code, "status_code")
                    // Peeks at most 100000 bytes so the caller can still read the full body.
                    this.f(response.peekBody(100000L).d(), "response")
                }
                Sentry.j().b(breadcrumb)
            }
            response
        } catch (exception: Exception) {
            val breadcrumb = Breadcrumb.http(request.url.i, request.method).apply {
                this.level = SentryLevel.ERROR
                this.i = "Request error: ${exception.message}"
            }
            Sentry.j().b(breadcrumb)
            // Rethrown after recording so callers still see the original failure.
            throw exception
        }
    }
}
