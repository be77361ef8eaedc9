/*
 * Configures Crashlytics at app startup, after FirebaseInitializer has run. A background coroutine
 * reads the analytics-enabled preference and, only when it is true, sends pending reports, turns
 * collection on and tags reports with the user id. Synchronously, it routes GlobalExceptionLogger
 * output to Crashlytics and records two custom keys about Google Play services. Each key is set in
 * its own try block, so a failure in one is logged and stops neither the other key nor startup.
 */
package tech.torravel.walkfit.startup

import android.content.Context
import androidx.startup.Initializer
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import dagger.hilt.EntryPoints
import java.util.NoSuchElementException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.fitapps_core_android.data_store.get
import tech.torravel.walkfit.core.extensions.isDebug
import tech.torravel.walkfit.di.entry_points.InteractorsEntryPoint
import tech.torravel.walkfit.di.entry_points.ToolsEntryPoint

class FirebaseCrashlyticsInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        // Refers to the same Crashlytics instance and is used only to send unsent reports.
        val firebaseCrashlyticsCore = crashlytics

        val toolsEntryPoint = EntryPoints.get(context, ToolsEntryPoint::class.java)
        val firebaseAnalyticsManager = toolsEntryPoint.analyticsManager

        @Suppress("OPT_IN_USAGE")
        GlobalScope.launch {
            val isAnalyticsEnabled = firebaseAnalyticsManager.preferences.isAnalyticsEnabled.get()

            if (isAnalyticsEnabled) {
                firebaseCrashlyticsCore.sendUnsentReports()
                crashlytics.setCrashlyticsCollectionEnabled(true)

                // first() suspends until the user id flow emits, then takes only that value.
                val userId = EntryPoints
                    .get(context, InteractorsEntryPoint::class.java)
                    .userIdInteractor
                    .invoke()
                    .first()

                crashlytics.setUserId(userId.toString())
            }
        }

        // Throwables handed to this lambda are recorded in Crashlytics as non-fatal reports; the
        // debug flag is passed through unchanged.
        GlobalExceptionLogger.initialize(context.isDebug()) { throwable ->
            crashlytics.recordException(throwable)
        }

        try {
            // getPackageInfo throws when the Play services package is absent, and a null
            // versionName is turned into an exception; in either case the key stays unset and the
            // error is logged.
            val versionName = context.packageManager.getPackageInfo("com.google.android.gms", 0).versionName
                ?: throw NoSuchElementException("Could not set google play services version name key based on the package info.")
            crashlytics.setCustomKey("google_play_services_version_name", versionName)
        } catch (e: Throwable) {
            GlobalExceptionLogger.log(e)
        }

        try {
            val status = GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(context, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE)
            // Known status codes map to their constant names; any other code is stored as its
            // decimal string.
            val statusName = when (status) {
                ConnectionResult.SUCCESS -> "SUCCESS"
                ConnectionResult.SERVICE_MISSING -> "SERVICE_MISSING"
                ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED -> "SERVICE_VERSION_UPDATE_REQUIRED"
                ConnectionResult.SERVICE_DISABLED -> "SERVICE_DISABLED"
                ConnectionResult.SERVICE_INVALID -> "SERVICE_INVALID"
                ConnectionResult.SERVICE_UPDATING -> "SERVICE_UPDATING"
                else -> status.toString()
            }
            crashlytics.setCustomKey("google_play_services_connection_status", statusName)
        } catch (e: Throwable) {
            GlobalExceptionLogger.log(e)
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(FirebaseInitializer::class.java)
    }
}
