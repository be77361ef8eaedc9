/*
 * Dagger factory for EncryptPrefsManager whose metadata records a singleton scope and a
 * constructor dependency qualified with the Hilt application context.
 */
package tech.torravel.walkfit.data.user.prefs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class EncryptPrefsManager_Factory implements Factory<EncryptPrefsManager> {
  @Override
  public EncryptPrefsManager get() {
    throw new NullPointerException();
  }
}
