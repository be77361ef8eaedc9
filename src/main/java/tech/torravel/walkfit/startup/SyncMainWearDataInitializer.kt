/*
 * Starts the main wear data sync once the remote-config and WorkManager initializers have run.
 */
package tech.torravel.walkfit.startup

import android.content.Context
import androidx.startup.Initializer
import dagger.hilt.EntryPoints
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import tech.torravel.walkfit.di.entry_points.InteractorsEntryPoint
import tech.torravel.walkfit.domain.interactor.watch.wear.SyncMainWearDataInteractor

class SyncMainWearDataInitializer : Initializer<Unit> {

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(
            FirebaseRemoteConfigInitializer::class.java,
            WorkManagerInitializer::class.java,
        )
    }

    override fun create(context: Context) {
        // The interactor is fetched through a Hilt entry point because App Startup creates this
        // class itself.
        val interactorsEntryPoint = EntryPoints.get(context, InteractorsEntryPoint::class.java)
        val syncMainWearDataInteractor: SyncMainWearDataInteractor =
            interactorsEntryPoint.getSyncMainWearDataInteractor()
        // The interactor is invoked in GlobalScope, so create returns at once and the sync is not
        // tied to any component's lifetime.
        GlobalScope.launch {
            syncMainWearDataInteractor()
        }
    }
}
