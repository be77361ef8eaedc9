/*
 * Dagger Factory for UserPermanentPrefsManagerImpl, scoped as Singleton so one instance is cached,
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
public final class UserPermanentPrefsManagerImpl_Factory implements Factory<UserPermanentPrefsManagerImpl> {
  /**
   * The factory holds no providers or fields, so this constructor takes no arguments and stores
   * nothing between calls.
   */
  @SuppressWarnings("WeakerAccess")
  public UserPermanentPrefsManagerImpl_Factory() {
  }

  @Override
  public UserPermanentPrefsManagerImpl get() {
    throw null;
  }
}
