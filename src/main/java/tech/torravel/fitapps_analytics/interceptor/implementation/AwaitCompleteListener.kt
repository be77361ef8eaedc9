/*
 * This completion callback resumes the coroutine suspended in await once the task settles.
 */
package tech.torravel.fitapps_analytics.interceptor.implementation

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes the continuation with the outcome of the completed task.
 */
internal class AwaitCompleteListener<T>(
    private val continuation: CancellableContinuation<T?>,
) : OnCompleteListener<T> {

    /**
     * An exception always wins. A cancelled task with no exception cancels the continuation, and
     * otherwise the result is delivered, which may be null.
     */
    override fun onComplete(task: Task<T>) {
        val e = task.exception
        if (e == null) {
            if (task.isCanceled) {
                continuation.cancel()
            } else {
                continuation.resume(task.result)
            }
        } else {
            continuation.resumeWithException(e)
        }
    }
}
