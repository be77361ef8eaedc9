/*
 * Exposes, through a companion method, the same construction of RemoteConfigSource as
 * DataSourceModule. It builds a ConfigSourceMediator over the Firebase source, a DebugConfigSource
 * reading raw JSON from that source, and the debug prefs manager.
 */
package tech.torravel.walkfit.domain_impl.remote_configs.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import tech.torravel.fitapps_debugmenu.data.DebugPrefsManager
import tech.torravel.fitapps_debugmenu.remote_config.source.ConfigSourceMediator
import tech.torravel.fitapps_debugmenu.remote_config.source.DebugConfigSource
import tech.torravel.fitapps_debugmenu.remote_config.source.RemoteConfigSource
import tech.torravel.walkfit.domain_impl.remote_configs.source.FirebaseRemoteConfigSource

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class DataSourceModule_ProvideRemoteConfigSourceFactory : Factory<RemoteConfigSource> {
  override fun get(): RemoteConfigSource = throw NullPointerException()

  companion object {
    // JvmStatic makes this callable as a static method from Java. It returns the concrete
    // ConfigSourceMediator type rather than the RemoteConfigSource interface. The source, debug
    // source and manager go to the mediator in the same order the module uses.
    @JvmStatic
    fun provideRemoteConfigSource(
      `instance`: DataSourceModule,
      manager: DebugPrefsManager,
      source: FirebaseRemoteConfigSource,
    ): ConfigSourceMediator = ConfigSourceMediator(source,
        DebugConfigSource(manager, source::getRawJson), manager)
  }
}
