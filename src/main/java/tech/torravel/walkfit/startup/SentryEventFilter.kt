/*
 * Acts as Sentry's before-send hook, and returning null drops the event. An event is kept only
 * while remote configs are loaded and enable Sentry. Kept events get app version, debug flag and
 * issue type tags. Then the throwable and every cause below it are walked: HTTP errors mark the
 * event as a network issue with its status code, while host lookup failures, socket timeouts and
 * cancellations anywhere in the chain discard it.
 */
package tech.torravel.walkfit.startup

import io.sentry.Hint
import io.sentry.SentryEvent
import io.sentry.SentryOptions
import io.sentry.protocol.Response
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import retrofit2.HttpException
import tech.torravel.walkfit.domain.remote_configs.provider.RemoteConfigsProvider

class SentryEventFilter(
    val remoteConfigsProvider: RemoteConfigsProvider,
    val appVersion: String,
    val isDebug: Boolean,
    val sentryInitializer: SentryInitializer,
) : SentryOptions.BeforeSendCallback {

    /**
     * A null config state is treated the same as Sentry being disabled, so the event is dropped.
     */
    override fun execute(event: SentryEvent, hint: Hint): SentryEvent? = remoteConfigsProvider.getRemoteConfigsState().value
        ?.takeIf { it.isSentryEnabled }
        ?.let {
            event.setTag(APP_VERSION_TAG, appVersion)
            event.setTag(IS_DEBUG_TAG, isDebug.toString())
            // Starts as logic and changes only when an HTTP error is found in the chain.
            event.setTag(ISSUE_TYPE_TAG, ISSUE_TYPE_BACKEND)

            var throwable = event.throwable
            while (throwable != null) {
                // Each level overwrites these tags, so the deepest cause ends up in them; for a
                // RuntimeException wrapping an HttpException with code 404, the tags end as
                // HttpException, network and 404.
                event.setTag(CAUSE_TYPE_TAG, throwable::class.simpleName.toString())
                event.setTag(CAUSE_MESSAGE_TAG, throwable.message.toString())

                if (throwable is HttpException) {
                    event.setTag(ISSUE_TYPE_TAG, ISSUE_TYPE_NETWORK)
                    event.setTag(HTTP_STATUS_CODE, throwable.code().toString())

                    event.contexts.setResponse(Response().apply {
                        this.statusCode = throwable.code()
                    })
                } else if (throwable is UnknownHostException ||
                    throwable is SocketTimeoutException ||
                    throwable is CancellationException) {
                    // The event is dropped even if an earlier level already matched an HTTP error.
                    return@let null
                }

                throwable = throwable.cause
            }

            return@let event
        }

    private companion object {
        const val APP_VERSION_TAG = "app_version"
        const val IS_DEBUG_TAG = "is_debug"

        const val ISSUE_TYPE_TAG = "issue_type"
        const val ISSUE_TYPE_BACKEND = "logic"
        const val ISSUE_TYPE_NETWORK = "network"

        const val CAUSE_TYPE_TAG = "cause.type"
        const val CAUSE_MESSAGE_TAG = "cause.message"

        const val HTTP_STATUS_CODE = "http.status_code"
    }
}
