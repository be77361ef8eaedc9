/*
 * Dagger Factory for DeleteUserDataViewModel; its get method is the Provider call through which
 * the graph asks for an instance.
 */
package tech.torravel.walkfit.features.settings.personal_details.delete_data;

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
