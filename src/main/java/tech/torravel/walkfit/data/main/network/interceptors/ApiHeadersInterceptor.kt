/*
 * Adds client headers to each outgoing request and attaches the user token obtained from
 * UserRepository. The boolean given to the assisted factory decides what happens when no token is
 * available: with true the request is aborted with UnauthorizedUserException, with false it goes
 * out without a token header. BillingInterceptor builds its instance with false.
 */
package tech.torravel.walkfit.data.main.network.interceptors

import android.content.Context
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.TimeZone
import javax.inject.Provider
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import tech.torravel.walkfit.common.models.tools.Platform
import tech.torravel.walkfit.core.locale.SupportedLocale
import tech.torravel.walkfit.core.utils.BuildUtils
import tech.torravel.walkfit.domain_impl.user.repository.UserRepository

class ApiHeadersInterceptor @AssistedInject constructor(
    @Assisted private val authorizationRequired: Boolean,
    private val userRepository: Provider<UserRepository>,
    @ApplicationContext private val context: Context,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val locale = SupportedLocale.getCurrent()
        // addHeader appends, so a header the request already carries is sent with both values.
        val updatedRequest = chain.request().newBuilder().apply {
            addHeader("locale", locale.toString())
            addHeader("version", "3")
            addHeader("platform", Platform.ANDROID.value.toString())
            addHeader("client-version", BuildUtils.getAppVersionName(context))
            // Current offset of the default zone, daylight saving included, turned from
            // milliseconds into seconds; e.g. UTC+2 gives 7200000 ms, sent as "7200".
            addHeader(
                "tz-offset-seconds",
                TimeZone.getDefault().getOffset(System.currentTimeMillis())
                    .toDuration(DurationUnit.MILLISECONDS)
                    .toLong(DurationUnit.SECONDS)
                    .toString(),
            )
            addHeader("language", locale.language)
            addHeader("x-api-key", "YOUR_X_API_KEY")
        }

        // Blocks the calling OkHttp thread until the repository call finishes; a null result
        // counts as no token.
        val token = runBlocking { userRepository.get().fetchUserRemote() }
        when {
            token != null -> {
                updatedRequest.addHeader("token", token)
            }

            authorizationRequired -> {
                val request = updatedRequest.build()
                // Thrown before chain.proceed, so no network call is made.
                throw UnauthorizedUserException(
                    "User isn't authorized for making this request. ${request.method} ${request.url}",
                )
            }
        }

        return chain.proceed(updatedRequest.build())
    }

    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(
            authorizationRequired: Boolean,
        ): ApiHeadersInterceptor
    }
}
