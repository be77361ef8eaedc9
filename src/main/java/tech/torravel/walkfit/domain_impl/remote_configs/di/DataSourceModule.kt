/*
 * Binds RemoteConfigSource across the whole app to a ConfigSourceMediator. The mediator combines
 * the Firebase-backed source, a DebugConfigSource built over the debug prefs, and the same prefs
 * manager.
 */
package tech.torravel.walkfit.domain_impl.remote_configs.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import tech.torravel.fitapps_debugmenu.data.DebugPrefsManager
import tech.torravel.fitapps_debugmenu.remote_config.source.ConfigSourceMediator
import tech.torravel.fitapps_debugmenu.remote_config.source.DebugConfigSource
import tech.torravel.fitapps_debugmenu.remote_config.source.RemoteConfigSource
import tech.torravel.walkfit.domain_impl.remote_configs.source.FirebaseRemoteConfigSource

@Module
@InstallIn(SingletonComponent::class)
class DataSourceModule {

    /**
     * The provider is unscoped, so each injection of RemoteConfigSource builds a new mediator. The
     * bound reference firebaseRemoteConfigSource::getRawJson ties the debug source's raw JSON to
     * the same Firebase source instance that the mediator receives as its first argument.
     */
    @Provides
    fun provideRemoteConfigSource(
        debugPrefManager: DebugPrefsManager,
        firebaseRemoteConfigSource: FirebaseRemoteConfigSource,
    ): RemoteConfigSource = ConfigSourceMediator(
        firebaseRemoteConfigSource,
        DebugConfigSource(
            debugPrefManager,
            firebaseRemoteConfigSource::getRawJson,
        ),
        debugPrefManager,
    )
}
