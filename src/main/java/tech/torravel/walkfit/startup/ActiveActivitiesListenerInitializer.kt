/*
 * An androidx.startup initializer with no dependencies. When the app starts, it takes the activity
 * listener from the Hilt entry point and registers the listener's lifecycle callbacks on the
 * Application. From then on, that listener receives activity lifecycle events.
 */
package tech.torravel.walkfit.startup

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import dagger.hilt.EntryPoints
import tech.torravel.walkfit.di.entry_points.ToolsEntryPoint

class ActiveActivitiesListenerInitializer : Initializer<Unit> {

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    override fun create(context: Context) {
        val activityLifecycleCallbacks = EntryPoints
            .get(context, ToolsEntryPoint::class.java)
            .activeActivitiesListener()
        (context.applicationContext as Application)
            .registerActivityLifecycleCallbacks(activityLifecycleCallbacks.lifecycleCallbacks)
    }
}
