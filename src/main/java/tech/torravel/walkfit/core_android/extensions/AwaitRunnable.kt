/*
 * Delivers a future's outcome to its waiting coroutine: run reads the value with get and resumes
 * the continuation with it, or with the failure.
 */
package tech.torravel.walkfit.core_android.extensions

import com.google.common.util.concurrent.ListenableFuture

import java.util.concurrent.CancellationException

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation

internal class AwaitRunnable<T>(
    private val cont: CancellableContinuation<T>,
    private val himself: ListenableFuture<T>
) : Runnable {
    override fun run() {
        try {
            cont.resume(himself.get())
        } catch (e: Throwable) {
            // Unwraps the cause so the coroutine sees the underlying error, and a cancelled future
            // cancels the coroutine rather than failing it.
            val cause = e.cause ?: e
            if (e is CancellationException) {
                cont.cancel(cause)
            } else {
                cont.resumeWithException(cause)
            }
        }
    }
}
