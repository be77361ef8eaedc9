/*
 * Forwards each analytics event to Reteno and returns the event unchanged. init starts collecting
 * the user id on the caller's scope and keeps the latest value. intercept adds that value to every
 * event's properties, so events sent before the first emission carry a null id. Each intercept
 * call fetches the client and params generator, merges the properties and tracks them, and logs
 * any failure instead of throwing.
 */
package tech.torravel.walkfit.reteno.interceptor

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import tech.torravel.fitapps_analytics.AnalyticsManager
import tech.torravel.fitapps_analytics.data.interceptor.EventInterceptor
import tech.torravel.fitapps_analytics.data.interceptor.EventInterceptor.Event
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.walkfit.domain.providers.ExternalCustomerIdProviderImpl
import tech.torravel.walkfit.reteno.client.RetenoClient
import tech.torravel.walkfit.reteno.events.RetenoEventParamsGenerator

/**
 * Interceptor for forwarding events to Reteno.
 */
class RetenoEventInterceptor(
    private val context: Context,
    private val externalCustomerIdProvider: ExternalCustomerIdProviderImpl
) : EventInterceptor {

    private var externalCustomerId: Long? = null

    override suspend fun init(manager: AnalyticsManager, scope: CoroutineScope) {
        // distinctUntilChanged drops an id equal to the one just emitted, so a repeated id causes
        // no rewrite.
        val userIdFlow = externalCustomerIdProvider.getUserIdInteractor.get().invoke().distinctUntilChanged()
        // Keep the latest user id to attach it to every tracked event
        scope.launch {
            userIdFlow.collect {
                // Throws CancellationException once the scope is cancelled, which ends collection.
                currentCoroutineContext().ensureActive()
                externalCustomerId = it
            }
        }
    }

    override fun intercept(
        analyticsManager: AnalyticsManager,
        event: Event
    ): Event {
        try {
            val client: RetenoClient = RetenoClient.getInstance(context, analyticsManager)
            val generator = RetenoEventParamsGenerator.getInstance(client)
            // Later puts win: common params replace same-named event params, and
            // externalCustomerId always overrides, so an event param externalCustomerId=5 becomes
            // the stored id or null.
            val properties = buildMap<String, Any?> {
                putAll(event.params.orEmpty())
                putAll(generator.buildCommonParams())
                put("externalCustomerId", externalCustomerId)
            }
            client.trackEvent(
                event = event.name,
                properties = properties
            )
        } catch (e: Exception) {
            // Any Exception is wrapped with the event name and logged, and the event is still
            // returned.
            GlobalExceptionLogger.log(
                RetenoEventTrackingException("Failed to track ${event.name} event to Reteno", e)
            )
        }
        return event
    }
}
