package tech.torravel.walkfit.domain_impl.integrations.workers

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.hilt.work.HiltWorker
import androidx.wear.remote.interactions.RemoteActivityHelper
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.walkfit.core.worker.BaseCoroutineWorker
import tech.torravel.walkfit.shared.utils.WearableNodesManager

/**
 * Worker that opens this app's Play Store page on every connected wearable; WorkManager supplies
 * the assisted context and parameters, while the nodes manager is injected.
 */
@HiltWorker
class OpenWearAppInPlayStoreWorker @AssistedInject constructor(
    private val wearableNodesManager: WearableNodesManager,
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
) : BaseCoroutineWorker(appContext, params) {

    /**
     * Always returns success, because sendWearAppLink catches and logs every Exception, so a
     * failed launch never causes a retry.
     */
    override suspend fun execute(): Result {
        sendWearAppLink(applicationContext)
        return Result.success()
    }

    suspend fun sendWearAppLink(context: Context) {
        try {
            // Node lookup runs on the Default dispatcher; an empty result skips the sending
            // entirely.
            val connectedNodes = withContext(Dispatchers.Default) {
                wearableNodesManager.getConnectedNodes()
            }

            if (connectedNodes.isNotEmpty()) {
                val remoteActivityHelper = RemoteActivityHelper(context)

                val intent = Intent(Intent.ACTION_VIEW)
                    .addCategory(Intent.CATEGORY_BROWSABLE)
                    .setData(Uri.parse("market://details?id=${context.packageName}"))

                // All remote launches are started first, one per node, and only then awaited, so
                // the nodes are contacted without waiting on each other.
                val futures = connectedNodes.map { node ->
                    remoteActivityHelper.startRemoteActivity(intent, node.id)
                }

                // Wait for each remote launch in turn, unwrapping the failure cause
                futures.forEach { future ->
                    if (future.isDone) {
                        // A finished future returns at once; its ExecutionException is unwrapped
                        // so the real cause reaches the outer catch and stops the remaining waits.
                        try {
                            future.get()
                        } catch (e: ExecutionException) {
                            throw e.cause ?: e
                        }
                        return@forEach
                    }
                    // An unfinished future suspends the coroutine until its listener reports the
                    // result.
                    suspendCancellableCoroutine<Void?> { continuation ->
                        future.addListener({
                            try {
                                continuation.resume(future.get())
                            } catch (e: Throwable) {
                                val cause = e.cause ?: e
                                // A cancelled future cancels the continuation rather than resuming
                                // it with an error.
                                if (e is CancellationException) {
                                    continuation.cancel(cause)
                                } else {
                                    continuation.resumeWithException(cause)
                                }
                            }
                        }, Executor { it.run() })
                        // Cancelling the coroutine cancels the pending launch without interrupting
                        // it.
                        continuation.invokeOnCancellation { future.cancel(false) }
                    }
                }
            }
        } catch (e: Exception) {
            GlobalExceptionLogger.log(e)
        }
    }

    companion object
}
