/*
 * Turns Wearable data layer callbacks into WorkManager jobs, so the work runs in workers rather
 * than in the listener callbacks. A capability change with at least one nearby node enqueues
 * either a sync-time job or a health-check job. A changed data item under the health-data-points
 * path enqueues one job per update ID, and that ID is passed as input data. Every enqueue uses a
 * unique name with REPLACE, so a repeated event for the same name replaces the job that is still
 * pending.
 */
package tech.torravel.walkfit.domain_impl.wear.service

import androidx.work.BackoffPolicy
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.google.android.gms.wearable.CapabilityInfo
import com.google.android.gms.wearable.DataEvent
import com.google.android.gms.wearable.DataEventBuffer
import com.google.android.gms.wearable.WearableListenerService
import java.util.concurrent.TimeUnit
import tech.torravel.walkfit.domain.wear.models.WearCapability
import tech.torravel.walkfit.domain_impl.wear.workers.AddWatchHealthDataPointsWorker
import tech.torravel.walkfit.domain_impl.wear.workers.RequestWearOsAppHealthCheckWorker
import tech.torravel.walkfit.domain_impl.wear.workers.SendWearSyncTimeWorker
import tech.torravel.walkfit.shared.data.client.base.WearablePath

class DataLayerListenerService : WearableListenerService() {

    override fun onCapabilityChanged(capability: CapabilityInfo) {
        // If the capability lists no nodes, none returns true, so nothing is enqueued. It also
        // returns when the listed nodes are all not nearby.
        if (capability.nodes.none { it.isNearby }) return

        // Capability names other than these two keys are ignored.
        when (capability.name) {
            WearCapability.RECEIVE_PHONE_TIMESTAMP.key -> {
                // Enqueue worker to send sync time
                val sendWearSyncTimeWorkRequest = OneTimeWorkRequestBuilder<SendWearSyncTimeWorker>()
                    .build()

                // With REPLACE, a send still queued or running under this fixed name is cancelled
                // in favour of this one, so bursts of capability events collapse into a single
                // send.
                WorkManager.getInstance(this)
                    .enqueueUniqueWork(
                        "send_wear_sync_timestamp_worker",
                        ExistingWorkPolicy.REPLACE,
                        sendWearSyncTimeWorkRequest,
                    )
            }

            WearCapability.HEALTH_CHECK_VALIDATION.key -> {
                // Enqueue worker to validate wear os app health check
                val requestWearOsAppHealthCheckWorkRequest = OneTimeWorkRequestBuilder<RequestWearOsAppHealthCheckWorker>()
                    .build()

                // The same fixed-name REPLACE rule applies, so only the newest health-check
                // request survives.
                WorkManager.getInstance(this)
                    .enqueueUniqueWork(
                        "request_wear_os_app_health_check",
                        ExistingWorkPolicy.REPLACE,
                        requestWearOsAppHealthCheckWorkRequest,
                    )
            }
        }
    }

    override fun onDataChanged(dataEvents: DataEventBuffer) {
        dataEvents.forEach { dataEvent ->
            val uri = dataEvent.dataItem.uri
            // A URI without a path is compared as an empty string rather than null.
            val path = uri.path.orEmpty()
            when {
                // This is a prefix match, so item paths of the form <prefix>/<id> reach this
                // branch; all other paths fall through and are ignored.
                path.startsWith(WearablePath.WEAR_PASSIVE_HEALTH_DATA_POINTS.path) -> {
                    // Deleted items are skipped; only added or changed items enqueue work.
                    if (dataEvent.type != DataEvent.TYPE_DELETED) {
                        // The last path segment is the update ID; for example, a path ending in
                        // /42 gives "42". A URI with no segments makes the !! throw
                        // NullPointerException.
                        val updateId = uri.pathSegments.lastOrNull()!!

                        // Enqueue worker to add health data points from the watch
                        val workData = Data.Builder()
                            .putString(AddWatchHealthDataPointsWorker.UPDATE_ID, updateId)
                            .build()
                        // With exponential backoff starting at one minute, retries wait roughly 1,
                        // 2, 4 and then more minutes.
                        val addWatchHealthDataPointsWorker = OneTimeWorkRequestBuilder<AddWatchHealthDataPointsWorker>()
                            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 1L, TimeUnit.MINUTES)
                            .setInputData(workData)
                            .build()

                        // The name includes the update ID, so different updates queue side by
                        // side, while a repeated event for the same ID replaces that ID's pending
                        // job.
                        WorkManager.getInstance(this)
                            .enqueueUniqueWork(
                                "add_watch_health_data_points_$updateId",
                                ExistingWorkPolicy.REPLACE,
                                addWatchHealthDataPointsWorker,
                            )
                    }
                }
            }
        }
    }
}
