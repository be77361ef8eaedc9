/*
 * Asks every connected wearable node to open this app's store listing, as a background job. Nodes
 * are fetched on the IO dispatcher, one view intent for the market URI is built, and it is
 * launched remotely on each node, waiting on each returned future. Any exception goes to the error
 * logger, and the worker still reports success.
 */
package tech.torravel.walkfit.workers.wear

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import logging.ErrorLogger
import remote.RemoteActivityLauncher
import tech.torravel.walkfit.shared.utils.WearableNodesManager
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

@HiltWorker
@Suppress("BlockingMethodInNonBlockingContext")
class OpenWearAppInPlayStoreWorker @AssistedInject constructor(
    private val wearableNodesManager: WearableNodesManager,
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
) : CoroutineWorker(appContext, params) {

    /**
     * Returns success even when launching failed, because sendWearAppLink catches and logs its own
     * exceptions.
     */
    override suspend fun doWork(): Result {
        sendWearAppLink(applicationContext)
        return Result.success()
    }

    private suspend fun sendWearAppLink(context: Context) {
        try {
            val nodes = withContext(Dispatchers.IO) {
                wearableNodesManager.getNodes()
            }

            // With no nodes there is nothing to launch, so it returns without logging anything.
            if (nodes.isEmpty()) {

                return
            }

            val launcher = RemoteActivityLauncher(context)

            val intent = Intent(Intent.ACTION_VIEW)
                .addCategory(Intent.CATEGORY_BROWSABLE)
                .setData(Uri.parse("market://details?id=${context.packageName}"))

            // map starts every launch before any is awaited. forEach then waits on the futures in
            // list order, so the first failure skips waiting on the rest.
            nodes.map { node -> launcher.startRemoteActivity(intent, node.id) }
                .forEach { future ->
                    if (future.isDone) {
                        // A finished future is read at once. Its ExecutionException is unwrapped
                        // so that the logger sees the underlying cause.
                        try {
                            future.get()
                        } catch (e: ExecutionException) {
                            throw e.cause ?: e
                        }
                    } else {
                        // Suspends until the listener runs. The inline executor runs it on
                        // whichever thread completes the future.
                        suspendCancellableCoroutine { continuation ->
                            future.addListener(
                                FutureListenerRunnable(continuation, future),
                                Executor { it.run() }
                            )
                            // Cancelling the coroutine cancels the pending launch without
                            // interrupting it.
                            continuation.invokeOnCancellation {
                                future.cancel(false)
                            }
                        }
                    }
                }
        } catch (exception: Exception) {
            ErrorLogger.handler?.invoke(exception)
        }
    }

    /**
     * Resumes a suspended coroutine with the result or failure of a ListenableFuture.
     */
    private class FutureListenerRunnable<E>(
        private val continuation: CancellableContinuation<E>,
        private val future: ListenableFuture<E>,
    ) : Runnable {

        @Suppress("UNCHECKED_CAST")
        override fun run() {
            try {
                continuation.resume(future.get() as E)
            } catch (e: Throwable) {
                // A future cancellation cancels the coroutine, and other errors resume it with the
                // unwrapped cause.
                val cause = e.cause ?: e
                if (e is CancellationException) {
                    continuation.cancel(cause)
                } else {
                    continuation.resumeWithException(cause)
                }
            }
        }
    }
}
