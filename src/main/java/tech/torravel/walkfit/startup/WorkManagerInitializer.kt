/*
 * Configures WorkManager by hand with the Hilt worker factory, so workers can receive injected
 * dependencies. It returns the instance as the initializer's result.
 */
package tech.torravel.walkfit.startup

import android.content.Context
import androidx.startup.Initializer
import androidx.work.Configuration
import androidx.work.WorkManager
import dagger.hilt.EntryPoints
import tech.torravel.walkfit.di.entry_points.ToolsEntryPoint

class WorkManagerInitializer : Initializer<WorkManager> {

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    override fun create(context: Context): WorkManager {
        val toolsEntryPoint = EntryPoints.get(context, ToolsEntryPoint::class.java)
        val hiltWorkerFactory = toolsEntryPoint.getHiltWorkerFactory()

        val configuration = Configuration.Builder()
            .setWorkerFactory(hiltWorkerFactory)
            .build()
        // WorkManager.initialize may run only once per process. Other startup initializers list
        // this class as a dependency, so it is set up before they use WorkManager.
        WorkManager.initialize(
            context,
            configuration,
        )

        return WorkManager.getInstance(context)
    }
}
