/*
 * A Dagger Factory for ChangePasswordViewModel. Its scope and qualifier metadata annotations are
 * empty, so the binding it serves has no scope and no qualifier.
 */
package tech.torravel.walkfit.features.settings.account.ui.change_password;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChangePasswordViewModel_Factory implements Factory<ChangePasswordViewModel> {
  @Override
  public ChangePasswordViewModel get() {
    throw null;
  }
}
