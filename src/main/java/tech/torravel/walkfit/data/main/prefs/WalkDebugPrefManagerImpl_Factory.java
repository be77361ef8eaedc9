package tech.torravel.walkfit.data.main.prefs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty ScopeMetadata marks this binding as unscoped, so the component does not cache
 * instances.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WalkDebugPrefManagerImpl_Factory implements Factory<WalkDebugPrefManagerImpl> {
  @Override
  public WalkDebugPrefManagerImpl get() {
    throw null;
  }
}
