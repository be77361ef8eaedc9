/*
 * Reads a screen key and an optional node id from the worker's input data, resolves the key to a
 * WearScreenType, and hands both to StartWearAppInteractor.startWearApp.
 */
package tech.torravel.walkfit.domain_impl.wear.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import tech.torravel.walkfit.core.worker.BaseCoroutineWorker
import tech.torravel.walkfit.domain.wear.interactors.StartWearAppInteractor
import tech.torravel.walkfit.shared.WearScreenType

@HiltWorker
internal class StartWearAppWorker @AssistedInject constructor(
    private val startWearAppInteractor: StartWearAppInteractor,
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters
) : BaseCoroutineWorker(appContext, params) {

    /**
     * The result is success whenever startWearApp returns; an exception thrown from it is not
     * caught here.
     */
    override suspend fun execute(): Result {
        val screenType = inputData.getString(ARG_START_SCREEN_KEY)
            ?: ""
        // Unknown or missing keys fall back to the first screen type
        val type = WearScreenType.values().find { it.key == screenType } ?: WearScreenType.values()[0]
        // This is null when the caller left out ARG_NODE_ID, and it is passed to the interactor
        // unchanged.
        val nodeId = inputData.getString(ARG_NODE_ID)

        startWearAppInteractor.startWearApp(type, nodeId)
        return Result.success()
    }

    companion object {
        /**
         * Callers must use these input data keys when they enqueue this worker.
         */
        const val ARG_START_SCREEN_KEY = "ARG_START_SCREEN_KEY"
        const val ARG_NODE_ID = "ARG_NODE_ID"
    }
}
