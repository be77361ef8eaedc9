/*
 * Hooks into App Startup to queue one ToggleWidgetsWorker run each time the app starts. It does
 * this after the Firebase and WorkManager initializers. The request is unique work under a fixed
 * name, so starting the app again replaces any earlier request.
 */
package tech.torravel.walkfit.startup

import android.content.Context
import androidx.startup.Initializer
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import dagger.hilt.EntryPoints
import tech.torravel.walkfit.di.entry_points.InteractorsEntryPoint
import tech.torravel.walkfit.domain_impl.widgets.workers.ToggleWidgetsWorker

class ToggleWidgetsInitializer : Initializer<Unit> {
    /**
     * Listing WorkManagerInitializer makes sure WorkManager is configured before
     * WorkManager.getInstance is called in create.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(
        FirebaseInitializer::class.java,
        WorkManagerInitializer::class.java
    )

    override fun create(context: Context) {
        val entryPoint = EntryPoints.get(context, InteractorsEntryPoint::class.java)

        val workRequest = OneTimeWorkRequestBuilder<ToggleWidgetsWorker>().build()
        WorkManager.getInstance(context)
            .enqueueUniqueWork(
                WORKER_TAG,
                ExistingWorkPolicy.REPLACE,
                workRequest
            )
    }

    private companion object {
        private const val WORKER_TAG = "toggle_widgets_worker"
    }
}
