/*
 * Hilt-injected Wearable listener service that turns Data Layer changes into background work.
 * onDataChanged routes each changed item by its URI path: the passive-activities path enqueues a
 * worker directly, and the exercise path goes through the injected interactor. Other paths are
 * ignored. onCapabilityChanged acts only when some advertising node is nearby, then picks the work
 * to start from the capability name.
 */
package tech.torravel.walkfit.service

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.impl.WorkManagerImpl
import com.google.android.gms.wearable.CapabilityInfo
import com.google.android.gms.wearable.DataEventBuffer
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tech.torravel.walkfit.domain.history.activities.interactors.EnqueueAddWatchExerciseActivitiesToDataManagerWorkerInteractor
import tech.torravel.walkfit.domain.wear.models.WearCapability
import tech.torravel.walkfit.shared.data.client.base.WearablePath
import tech.torravel.walkfit.workers.WorkerName
import tech.torravel.walkfit.workers.wear.AddWatchPassiveActivitiesToDataManagerWorker
import tech.torravel.walkfit.workers.wear.SendDataManagerPhoneActivitiesWorker

@AndroidEntryPoint
class DataLayerListenerService : Hilt_DataLayerListenerService() {

    /**
     * Hilt fills this in when the service is created. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var enqueueAddWatchExerciseActivitiesWorkerInteractor: EnqueueAddWatchExerciseActivitiesToDataManagerWorkerInteractor

    override fun onDataChanged(dataEvents: DataEventBuffer) {
        // Each event is handled on its own, so a buffer holding both paths schedules both kinds of
        // work. A null path matches no branch.
        dataEvents.forEach { event ->
            val path = event.dataItem.uri.path
            when (path) {
                WearablePath.WEAR_PASSIVE_ACTIVITIES.path -> {
                    AddWatchPassiveActivitiesToDataManagerWorker.enqueue(context = this)
                }

                WearablePath.WEAR_EXERCISE_ACTIVITIES.path -> {
                    enqueueAddWatchExerciseActivitiesWorkerInteractor.enqueue(false)
                }
            }
        }
    }

    override fun onCapabilityChanged(capabilityInfo: CapabilityInfo) {
        // An empty node set means no connected device advertises the capability, so nothing is
        // scheduled.
        if (capabilityInfo.nodes.isNotEmpty()) {
            // At least one node must be directly reachable. If every advertising node is remote,
            // the method returns without enqueuing anything.
            val isRemoteNodeVisible = capabilityInfo.nodes.any { it.isNearby }
            if (!isRemoteNodeVisible) {
                return
            }
            when (capabilityInfo.name) {
                WearCapability.RECEIVE_PHONE_ACTIVITIES.key -> {
                    OneTimeWorkRequest.Builder(SendDataManagerPhoneActivitiesWorker::class.java).build()
                        .also {
                            // Unique work under a fixed name with REPLACE cancels any pending or
                            // running send and runs this new request instead, so repeated
                            // capability events do not stack duplicate sends.
                            WorkManagerImpl.getInstance(this).enqueueUniqueWork(
                                WorkerName.SEND_DATA_MANAGER_PHONE_ACTIVITIES.key,
                                ExistingWorkPolicy.REPLACE,
                                it
                            )
                        }
                }

                // Starts the same passive-activities worker that a data change on the passive path
                // starts.
                WearCapability.VERIFY_REMOTE_WEAR_APP.key -> {
                    AddWatchPassiveActivitiesToDataManagerWorker.enqueue(context = this)
                }
            }
        }
    }
}
