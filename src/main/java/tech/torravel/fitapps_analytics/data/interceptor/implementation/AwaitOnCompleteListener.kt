/*
 * Bridges a Play services Task to a suspended coroutine, resuming it once with the task's result
 * or exception or cancelling it.
 */
package tech.torravel.fitapps_analytics.data.interceptor.implementation

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation

// Resumes the waiting coroutine with the outcome of the completed task.
internal class AwaitOnCompleteListener<T>(
    private val continuation: CancellableContinuation<T?>
) : OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) {
        val exception = task.exception
        if (exception == null) {
            // With no exception, a cancelled task cancels the continuation, which makes the
            // suspended caller throw CancellationException; otherwise the result, which may be
            // null, resumes it.
            if (task.isCanceled) continuation.cancel() else continuation.resume(task.result)
        } else {
            continuation.resumeWithException(exception)
        }
    }
}
