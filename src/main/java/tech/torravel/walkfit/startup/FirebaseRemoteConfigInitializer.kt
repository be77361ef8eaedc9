/*
 * At startup, enqueues remote config actualization through an interactor, once Firebase and
 * WorkManager are initialized.
 */
package tech.torravel.walkfit.startup

import android.content.Context
import androidx.startup.Initializer
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import dagger.hilt.EntryPoints
import tech.torravel.walkfit.core.extensions.isDebug
import tech.torravel.walkfit.di.entry_points.InteractorsEntryPoint

class FirebaseRemoteConfigInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        val enqueueRemoteConfigWorkerInteractor = EntryPoints
            .get(context, InteractorsEntryPoint::class.java)
            .enqueueActualizeRemoteConfigInteractor

        // In debug builds the minimum fetch interval is zero, so each fetch goes to the server
        // instead of reusing recently fetched values; other builds keep the default interval.
        if (context.isDebug()) {
            Firebase.remoteConfig.setConfigSettingsAsync(remoteConfigSettings {
                minimumFetchIntervalInSeconds = 0
            })
        }

        enqueueRemoteConfigWorkerInteractor(true)
    }

    /**
     * FirebaseInitializer must run before Firebase.remoteConfig is touched.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(
            FirebaseInitializer::class.java,
            WorkManagerInitializer::class.java,
        )
    }
}
