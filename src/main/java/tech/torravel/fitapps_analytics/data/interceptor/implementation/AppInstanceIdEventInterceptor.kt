/*
 * Adds the Firebase Analytics app instance id to the parameters of one purchase event. init must
 * run before intercept: it reads the id from the Firebase task, taking the result at once if the
 * task has finished or suspending until a completion listener fires, and stores it in a field that
 * intercept reads later. Until init succeeds the field is null, so an intercepted event gets a
 * null id.
 */
package tech.torravel.fitapps_analytics.data.interceptor.implementation

import android.content.Context

import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

import tech.torravel.fitapps_analytics.AnalyticsManager
import tech.torravel.fitapps_analytics.data.interceptor.EventInterceptor
import tech.torravel.fitapps_analytics.data.interceptor.EventInterceptor.Event

internal class AppInstanceIdEventInterceptor(private val context: Context) : EventInterceptor {

    private var appInstanceId: String? = null

    override suspend fun init(
        manager: AnalyticsManager, scope: CoroutineScope
    ) {
        val task: Task<String?> = FirebaseAnalytics.getInstance(context).appInstanceId
        appInstanceId = if (task.isComplete) {
            // A finished task is checked for an exception, then for cancellation, then for its
            // result, the same order the listener uses for a pending task.
            task.exception?.let { throw it }
            if (task.isCanceled) {
                throw CancellationException("Task $task was cancelled normally.")
            }
            task.result
        } else {
            suspendCancellableCoroutine { cont: CancellableContinuation<String?> ->
                task.addOnCompleteListener(AwaitOnCompleteListener(cont))
            }
        }
    }

    override fun intercept(analyticsManager: AnalyticsManager, event: Event): Event {
        return if (event.name == "unlock__any_plan__purchase") {
            // Existing params are copied first and the id is put last, so any app_instance_id
            // already present is overwritten.
            event.copy(params = buildMap {
                event.params?.let { putAll(it) }
                put("app_instance_id", appInstanceId)
            })
        } else {
            event
        }
    }
}
