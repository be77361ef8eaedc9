package tech.torravel.walkfit.data.main.prefs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty ScopeMetadata marks this binding as unscoped, so instances are not cached.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PrefsManagerImpl_Factory implements Factory<PrefsManagerImpl> {
  @Override
  public PrefsManagerImpl get() {
    throw null;
  }
}
