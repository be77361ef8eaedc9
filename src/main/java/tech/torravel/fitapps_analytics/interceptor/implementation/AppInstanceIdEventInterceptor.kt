/*
 * Fetches the Firebase app instance id once during setup and adds it to one purchase event key,
 * passing all other events through unchanged. Until initialize has finished, the added param is
 * null. The private await turns the Play services Task into a coroutine result. A finished task is
 * answered directly, and otherwise the continuation is handed to AwaitCompleteListener.
 */
package tech.torravel.fitapps_analytics.interceptor.implementation

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import tech.torravel.fitapps_analytics.AnalyticsManager
import tech.torravel.fitapps_analytics.interceptor.EventInterceptor.Event
import tech.torravel.fitapps_analytics.interceptor.EventInterceptor

/**
 * Adds the Firebase app instance id to purchase events.
 */
class AppInstanceIdEventInterceptor(
    private val context: Context
) : EventInterceptor {

    private var instanceId: String? = null

    override suspend fun initialize(analyticsManager: AnalyticsManager, scope: CoroutineScope) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        instanceId = firebaseAnalytics.appInstanceId.await()
    }

    override fun intercept(analyticsManager: AnalyticsManager, event: Event): Event {
        return when (event.key) {
            "unlock__any_plan__purchase" -> {
                val params = buildMap {
                    event.params?.let { this.putAll(it) }
                    // This is put after the copied params, so it replaces any app_instance_id the
                    // caller already supplied.
                    put("app_instance_id", instanceId)
                }

                event.copy(params = params)
            }
            else -> event
        }
    }

}

// Suspends until the task completes; a finished task is answered at once.
private suspend fun <T> Task<T>.await(): T? {
    // The exception is checked before cancellation, so a failed task rethrows its own error
    // instead of a cancellation.
    if (isComplete) {
        val e = exception
        if (e != null) {
            throw e
        }
        if (isCanceled) {
            throw CancellationException("Task $this was cancelled normally.")
        }
        return result
    }
    return suspendCancellableCoroutine { continuation ->
        addOnCompleteListener(AwaitCompleteListener(continuation))
    }
}
