/*
 * Suspends the caller until the future completes, resuming it through AwaitRunnable and cancelling
 * the future through AwaitCancelHandler if the coroutine is cancelled first.
 */
package tech.torravel.walkfit.core_android.extensions

import com.google.common.util.concurrent.ListenableFuture

import java.util.concurrent.Executor

import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun <T> ListenableFuture<T>.await(): T = suspendCancellableCoroutine { cont ->
    // The listener runs on the thread that completes the future
    addListener(AwaitRunnable(cont, this), Executor { command -> command.run() })

    cont.invokeOnCancellation(AwaitCancelHandler(this))
}
