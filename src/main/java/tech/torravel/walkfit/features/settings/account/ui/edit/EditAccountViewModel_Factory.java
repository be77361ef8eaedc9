/*
 * Dagger Factory for EditAccountViewModel whose metadata annotations record no scope and no
 * qualifier; it holds no fields and takes no dependencies.
 */
package tech.torravel.walkfit.features.settings.account.ui.edit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EditAccountViewModel_Factory implements Factory<EditAccountViewModel> {
  @Override
  public final EditAccountViewModel get() {
    throw new NullPointerException();
  }
}
