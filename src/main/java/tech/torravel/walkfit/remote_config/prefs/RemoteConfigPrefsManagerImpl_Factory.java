/*
 * Dagger Factory type for RemoteConfigPrefsManagerImpl, carrying its injection metadata.
 */
package tech.torravel.walkfit.remote_config.prefs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * These annotations record, as strings, the Singleton scope and the ApplicationContext qualifier
 * of the injected constructor.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class RemoteConfigPrefsManagerImpl_Factory implements Factory<RemoteConfigPrefsManagerImpl> {
  /**
   * Throws NullPointerException on every call, so no RemoteConfigPrefsManagerImpl is produced.
   */
  @Override
  public RemoteConfigPrefsManagerImpl get() {
    throw null;
  }
}
