/*
 * Enqueues OpenWearAppInPlayStoreWorker as one-time work whenever any broadcast reaches this
 * receiver, without checking the intent's action. The work is unique under a fixed name.
 */
package tech.torravel.walkfit.receivers

import android.content.Context
import android.content.Intent
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.impl.WorkManagerImpl
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tech.torravel.walkfit.domain_impl.wear.interactors.EnqueueOpenWearAppInPlayStoreInteractorImpl
import tech.torravel.walkfit.domain_impl.wear.workers.OpenWearAppInPlayStoreWorker

@AndroidEntryPoint
class OpenWearAppStoreReceiver : Hilt_OpenWearAppStoreReceiver() {

    @Inject
    lateinit var enqueueOpenWearAppInPlayStoreInteractor: EnqueueOpenWearAppInPlayStoreInteractorImpl

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // The application context comes from the injected interactor, not from the context passed
        // to onReceive.
        val appContext = enqueueOpenWearAppInPlayStoreInteractor.context
        // No constraints or input data are set on the request.
        val request = OneTimeWorkRequest.Builder(OpenWearAppInPlayStoreWorker::class.java).build()
        // REPLACE cancels an unfinished earlier request with the same name, so a second broadcast
        // restarts the work instead of being dropped.
        WorkManagerImpl.getInstance(appContext)
            .enqueueUniqueWork("open_wear_app_in_play_store", ExistingWorkPolicy.REPLACE, request)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
