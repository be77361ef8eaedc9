/*
 * A Dagger Factory for CreateAccountViewModel. Its scope and qualifier metadata annotations are
 * empty, so the binding it serves carries no scope and no qualifier.
 */
package tech.torravel.walkfit.features.settings.account.ui.create;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreateAccountViewModel_Factory implements Factory<CreateAccountViewModel> {
  @Override
  public CreateAccountViewModel get() {
    throw null;
  }
}
