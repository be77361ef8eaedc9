/*
 * Sets up Sentry error reporting at app startup, after the remote-config and WorkManager
 * initializers have run. Sentry options come from SentryUtil, which is given the remote configs
 * provider. A failed init is logged rather than thrown, so startup carries on. The current user id
 * is then attached to Sentry in a background coroutine.
 */
package tech.torravel.walkfit.startup

import android.content.Context
import androidx.startup.Initializer
import dagger.hilt.EntryPoints
import io.sentry.Sentry
import io.sentry.android.core.AndroidLogger
import io.sentry.android.core.SentryAndroid
import io.sentry.protocol.User
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.walkfit.di.entry_points.InteractorsEntryPoint
import tech.torravel.walkfit.di.entry_points.ToolsEntryPoint

class SentryInitializer : Initializer<Unit> {

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(
            FirebaseRemoteConfigInitializer::class.java,
            WorkManagerInitializer::class.java,
        )
    }

    override fun create(context: Context) {
        val toolsEntryPoint = EntryPoints.get(context, ToolsEntryPoint::class.java)
        val interactorsEntryPoint = EntryPoints.get(context, InteractorsEntryPoint::class.java)
        val remoteConfigsProvider = toolsEntryPoint.getRemoteConfigsProvider()
        val userIdInteractor = interactorsEntryPoint.userIdInteractor
        try {
            SentryAndroid.init(
                context,
                AndroidLogger(),
                SentryUtil.getOptionsConfig(
                    context = context,
                    remoteConfigsProvider = remoteConfigsProvider,
                ),
            )
        } catch (e: Exception) {
            GlobalExceptionLogger.log(e)
        }
        // This runs even if init threw, and create returns without waiting for it. If the user id
        // flow completes without emitting, firstOrNull yields null and no Sentry user is set.
        GlobalScope.launch {
            userIdInteractor().firstOrNull()?.let { userId ->
                val user = User()
                user.id = userId.toString()
                Sentry.setUser(user)
            }
        }
    }
}
