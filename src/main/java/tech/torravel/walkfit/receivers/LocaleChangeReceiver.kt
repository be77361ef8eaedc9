/*
 * On a system locale change, unregisters the Reteno client. For an authorized user, it also clears
 * the cached workout audio and queues a training-plan sync, a one-off audio download and a widget
 * refresh. Every step runs in order inside one background coroutine, so the old audio folder is
 * gone before new tracks are queued.
 */
package tech.torravel.walkfit.receivers

import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.walkfit.domain.workout.interactors.audio_track.EnqueueLoadWorkoutUniversalAudioTracksInteractor
import tech.torravel.walkfit.domain.workout.interactors.training_plan.EnqueueSyncTrainingPlansWorkerInteractor
import tech.torravel.walkfit.domain.workout.model.SyncTrainingPlansRequestPriority
import tech.torravel.walkfit.domain_impl.user.interactors.IsUserAuthorizedInteractorImpl
import tech.torravel.walkfit.domain_impl.widgets.interactors.EnqueueRefreshAllWidgetsInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.audio_track.DeleteAllWorkoutAudioFilesInteractorImpl
import tech.torravel.walkfit.reteno.client.RetenoClient

@AndroidEntryPoint
class LocaleChangeReceiver : Hilt_LocaleChangeReceiver() {

    @Inject
    lateinit var enqueueSyncTrainingPlansWorkerInteractor: EnqueueSyncTrainingPlansWorkerInteractor

    @Inject
    lateinit var enqueueDownloadWorkoutUniversalAudioTracksInteractor: EnqueueLoadWorkoutUniversalAudioTracksInteractor

    @Inject
    lateinit var deleteAllWorkoutAudioFilesInteractor: DeleteAllWorkoutAudioFilesInteractorImpl

    @Inject
    lateinit var retenoClient: RetenoClient

    @Inject
    lateinit var isUserAuthorizedInteractor: IsUserAuthorizedInteractorImpl

    @Inject
    lateinit var enqueueRefreshAllWidgetsInteractor: EnqueueRefreshAllWidgetsInteractorImpl

    /**
     * The SupervisorJob means a failure in one launch does not cancel the scope for later
     * broadcasts.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        when (intent.action) {
            Intent.ACTION_LOCALE_CHANGED -> {
                scope.launch {
                    // Runs for every user, before the authorization check.
                    retenoClient.unregister()
                    if (isUserAuthorizedInteractor.isUserAuthorized()) {
                        // Audio files are language-specific, so drop the cached ones
                        try {
                            // Only the folder is taken from the interactor; the deletion itself
                            // happens here.
                            val audioDir = deleteAllWorkoutAudioFilesInteractor.workoutFileProvider.audioFolder
                            if (audioDir.exists()) {
                                // Removes the folder with all its files. The exists check skips
                                // the call when nothing is cached.
                                audioDir.deleteRecursively()
                            }
                        } catch (e: Exception) {
                            // A failure is logged and swallowed, so the sync, download and widget
                            // work below is still queued.
                            GlobalExceptionLogger.log(e)
                        }
                        // Queued after the cleanup attempt, whether or not it succeeded.
                        enqueueSyncTrainingPlansWorkerInteractor
                            .invoke(
                                SyncTrainingPlansRequestPriority.MIDDLE,
                                true,
                            )
                        // periodic = false asks for a single load rather than a repeating one.
                        enqueueDownloadWorkoutUniversalAudioTracksInteractor
                            .enqueueLoad(periodic = false)
                        // Widgets are refreshed last, after the other work has been queued.
                        enqueueRefreshAllWidgetsInteractor.enqueueRefresh()
                    }
                }
            }
        }
    }
}
