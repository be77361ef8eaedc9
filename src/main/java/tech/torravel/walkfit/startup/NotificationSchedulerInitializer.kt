/*
 * At startup, takes the notification scheduler from the Hilt tools entry point and calls
 * scheduleAll on it, after WorkManagerInitializer has run as its declared dependency.
 */
package tech.torravel.walkfit.startup

import android.content.Context
import androidx.startup.Initializer
import dagger.hilt.EntryPoints
import tech.torravel.walkfit.di.entry_points.ToolsEntryPoint

class NotificationSchedulerInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        val notificationScheduler = EntryPoints
            .get(context, ToolsEntryPoint::class.java)
            .notificationScheduler

        notificationScheduler.scheduleAll()
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(WorkManagerInitializer::class.java)
    }
}
