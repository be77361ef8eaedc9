/*
 * At app startup, schedules the date-change alarm through an interactor taken from the Hilt entry
 * point; App Startup runs WorkManagerInitializer first because dependencies lists it.
 */
package tech.torravel.walkfit.startup

import android.content.Context
import androidx.startup.Initializer
import dagger.hilt.EntryPoints
import tech.torravel.walkfit.di.entry_points.InteractorsEntryPoint

class DateChangeReceiverInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        EntryPoints.get(context, InteractorsEntryPoint::class.java).scheduleDateChangedAlarmInteractor.scheduleAlarm()
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(WorkManagerInitializer::class.java)
    }
}
