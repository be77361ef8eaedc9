/*
 * Dagger factory type for DeleteUserDataViewModel with empty scope and qualifier metadata. It
 * holds no providers, so get draws on no dependencies.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui.delete_data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeleteUserDataViewModel_Factory implements Factory<DeleteUserDataViewModel> {
  @Override
  public final DeleteUserDataViewModel get() {
    throw null;
  }
}
