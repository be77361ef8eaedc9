package tech.torravel.walkfit.data.user.prefs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for EncryptPrefsManager; the empty metadata annotations mean the binding has no
 * qualifier and no scope.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class EncryptPrefsManager_Factory implements Factory<EncryptPrefsManager> {
  @Override
  public EncryptPrefsManager get() {
    throw new NullPointerException();
  }
}
