package tech.torravel.walkfit.startup

import android.content.Context
import io.sentry.Sentry
import io.sentry.android.core.SentryAndroidOptions
import tech.torravel.walkfit.core.extensions.isDebug
import tech.torravel.walkfit.core.utils.BuildUtils
import tech.torravel.walkfit.domain.remote_configs.provider.RemoteConfigsProvider

/**
 * The Sentry options of this app. The DSN is the walkfit.sentry.dsn setting; without it Sentry
 * stays disabled. Events pass SentryEventFilter, which drops them while remote configs disable
 * Sentry.
 */
object SentryUtil {

    fun getOptionsConfig(
        context: Context,
        remoteConfigsProvider: RemoteConfigsProvider,
    ) = Sentry.OptionsConfiguration<SentryAndroidOptions> { options ->
        options.dsn = System.getProperty("walkfit.sentry.dsn", "")
        options.beforeSend = SentryEventFilter(
            remoteConfigsProvider = remoteConfigsProvider,
            appVersion = BuildUtils.getAppVersionName(context),
            isDebug = context.isDebug(),
            sentryInitializer = SentryInitializer(),
        )
    }
}
