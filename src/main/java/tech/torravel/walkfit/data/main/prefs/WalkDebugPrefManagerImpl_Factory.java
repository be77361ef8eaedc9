/*
 * Dagger Factory for WalkDebugPrefManagerImpl, scoped as Singleton so one instance is kept, with a
 * dependency that carries Hilt's ApplicationContext qualifier.
 */
package tech.torravel.walkfit.data.main.prefs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class WalkDebugPrefManagerImpl_Factory implements Factory<WalkDebugPrefManagerImpl> {
  @Override
  public WalkDebugPrefManagerImpl get() {
    throw null;
  }
}
