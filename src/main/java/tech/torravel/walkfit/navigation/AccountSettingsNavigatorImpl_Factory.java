/*
 * Dagger-generated Factory for AccountSettingsNavigatorImpl, with no scope or qualifier recorded;
 * it holds no providers, and get takes no inputs.
 */
package tech.torravel.walkfit.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountSettingsNavigatorImpl_Factory implements Factory<AccountSettingsNavigatorImpl> {
  @Override
  public AccountSettingsNavigatorImpl get() {
    throw null;
  }
}
