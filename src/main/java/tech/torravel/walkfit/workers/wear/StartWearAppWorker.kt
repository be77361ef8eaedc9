/*
 * Runs as a background WorkManager job that asks connected watches to open a workout-waiting deep
 * link. First it looks up, off the main thread, the nodes advertising the START_WEAR_APP
 * capability key. Then it sends each of those nodes a browsable view intent. Errors while reaching
 * the watches are swallowed, so the job reports success either way; only cancellation reaches
 * WorkManager.
 */
package tech.torravel.walkfit.workers.wear

import tech.torravel.fitapps_analytics.AnalyticsManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.concurrent.futures.await
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import tech.torravel.walkfit.domain.wear.models.WearCapability as WearAppKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import remote.WearMessageSender
import tech.torravel.walkfit.shared.utils.WearableNodesManager
import java.util.concurrent.CancellationException

class StartWearAppWorker(
    private val wearableNodesManager: WearableNodesManager,
    analyticsManager: AnalyticsManager,
    appContext: Context,
    params: WorkerParameters,
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        startWearApp(applicationContext)
        return Result.success()
    }

    private suspend fun startWearApp(context: Context) {
        try {
            coroutineScope {
                val nodes = withContext(Dispatchers.IO) {
                    wearableNodesManager.getNodesWithApp(WearAppKey.START_WEAR_APP.key)
                }
                // With no matching watch nothing is sent and the job still succeeds.
                if (nodes.isEmpty()) return@coroutineScope
                val sender = WearMessageSender(context)
                val intent = Intent(Intent.ACTION_VIEW)
                    .addCategory(Intent.CATEGORY_BROWSABLE)
                    .setData(Uri.parse("exampleapp://app.example/wear/await_workout"))
                // Every send starts before any is awaited, so messages go out together; the first
                // failed future aborts the remaining awaits.
                nodes.map { sender.sendMessage(intent, it.id) }
                    .forEach { future -> future.await() }
            }
        } catch (e: CancellationException) {
            // Rethrowing keeps cancellation cooperative so WorkManager can stop the job.
            throw e
        } catch (e: Exception) {
            // Errors while reaching the watch are ignored; only cancellation is rethrown.
        }
    }

}
