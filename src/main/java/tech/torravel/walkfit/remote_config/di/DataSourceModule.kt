/*
 * Builds the remote config source used by the app: a mediator wrapping the Firebase source, a
 * debug source and the debug preferences. @DisableInstallInCheck lets Hilt accept a module with no
 * @InstallIn, so it only applies where a component includes it.
 */
package tech.torravel.walkfit.remote_config.di

import dagger.Module
import dagger.Provides
import dagger.hilt.migration.DisableInstallInCheck
import javax.inject.Singleton
import tech.torravel.fitapps_debugmenu.data.DebugPrefsManager
import tech.torravel.fitapps_debugmenu.remote_config.source.ConfigSourceMediator
import tech.torravel.fitapps_debugmenu.remote_config.source.DebugConfigSource
import tech.torravel.fitapps_debugmenu.remote_config.source.RemoteConfigSource
import tech.torravel.walkfit.domain_impl.remote_configs.source.FirebaseRemoteConfigSource

// Not installed: domain_impl.remote_configs.di.DataSourceModule provides RemoteConfigSource.
@Module
@DisableInstallInCheck
class DataSourceModule {

    @Provides
    @Singleton
    fun provideRemoteConfigSource(
        debugPrefManager: DebugPrefsManager,
    ): RemoteConfigSource {
        // The mediator takes the Firebase source as its real source.
        val realConfigSource = FirebaseRemoteConfigSource()
        // The same Firebase instance is the mediator's real source and, through getRawJson, the
        // debug source's raw JSON input.
        return ConfigSourceMediator(
            realConfigSource,
            DebugConfigSource(debugPrefManager, realConfigSource::getRawJson),
            debugPrefManager,
        )
    }
}
