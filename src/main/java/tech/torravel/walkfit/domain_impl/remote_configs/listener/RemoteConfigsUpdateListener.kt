/*
 * Reacts to a remote config change by queueing follow-up background work for the parts that
 * differ. Image preloading is queued only for authorized users whose images config changed. A
 * widget toggle job is queued whenever the widgets config changed, whatever the authorization
 * state.
 */
package tech.torravel.walkfit.domain_impl.remote_configs.listener

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.impl.WorkManagerImpl
import tech.torravel.walkfit.domain_impl.tools.interactors.EnqueuePreloadRemoteConfigImagesInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.IsUserAuthorizedInteractorImpl
import tech.torravel.walkfit.domain_impl.widgets.interactors.EnqueueToggleWidgetsInteractorImpl
import tech.torravel.walkfit.domain_impl.widgets.workers.ToggleWidgetsWorker
import tech.torravel.walkfit.models.remote_configs.RemoteConfigs
import javax.inject.Inject

internal class RemoteConfigsUpdateListener @Inject constructor(
    private val isUserAuthorizedInteractor: IsUserAuthorizedInteractorImpl,
    private val enqueuePreloadRemoteConfigImagesInteractor: EnqueuePreloadRemoteConfigImagesInteractorImpl,
    private val enqueueToggleWidgetsInteractor: EnqueueToggleWidgetsInteractorImpl,
) {

    /**
     * When oldConfigs is null, each comparison is made against null, so any non-null new images
     * config counts as changed.
     */
    internal suspend fun onUpdated(oldConfigs: RemoteConfigs?, newConfigs: RemoteConfigs) {
        val isAuthorized = isUserAuthorizedInteractor.isUserAuthorized()

        // Preload images
        when {
            // has diff
            isAuthorized && oldConfigs?.newImagesConfig != newConfigs.newImagesConfig -> {
                enqueuePreloadRemoteConfigImagesInteractor.enqueuePreload()
            }
        }

        if (oldConfigs?.widgetsConfig != newConfigs.widgetsConfig) {
            val context = enqueueToggleWidgetsInteractor.context
            val request = OneTimeWorkRequest.Builder(ToggleWidgetsWorker::class.java)
                .build()
            // REPLACE drops a still-pending toggle job, so a burst of updates leaves a single
            // queued run.
            WorkManagerImpl.getInstance(context).enqueueUniqueWork(
                "toggle_widgets_worker",
                ExistingWorkPolicy.REPLACE,
                request
            )
        }
    }
}
