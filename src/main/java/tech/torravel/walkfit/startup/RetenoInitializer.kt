/*
 * At startup, a background coroutine reads the analytics-enabled preference and, only when it is
 * true, has the Reteno client load the user; Firebase and WorkManager are initialized first
 * through dependencies.
 */
package tech.torravel.walkfit.startup

import android.content.Context
import androidx.startup.Initializer
import dagger.hilt.EntryPoints
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import tech.torravel.fitapps_core_android.data_store.get
import tech.torravel.walkfit.di.entry_points.ToolsEntryPoint

class RetenoInitializer : Initializer<Unit> {

    @OptIn(DelicateCoroutinesApi::class)
    override fun create(context: Context) {
        val entryPoint = EntryPoints.get(context, ToolsEntryPoint::class.java)

        val firebaseAnalyticsManager = entryPoint.analyticsManager

        // The launch is not awaited, so app startup continues while the preference is read.
        GlobalScope.launch {
            val isAnalyticsEnabled = firebaseAnalyticsManager.preferences.isAnalyticsEnabled.get()

            if (isAnalyticsEnabled) {
                entryPoint.retenoClient.loadUser()
            }
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(
            FirebaseInitializer::class.java,
            WorkManagerInitializer::class.java,
        )
    }

}
