/*
 * Dagger Factory for PrefsManagerImpl, scoped as Singleton so the component keeps one instance,
 * with a dependency that carries Hilt's ApplicationContext qualifier.
 */
package tech.torravel.walkfit.data.main.prefs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class PrefsManagerImpl_Factory implements Factory<PrefsManagerImpl> {
  @Override
  public PrefsManagerImpl get() {
    throw null;
  }
}
