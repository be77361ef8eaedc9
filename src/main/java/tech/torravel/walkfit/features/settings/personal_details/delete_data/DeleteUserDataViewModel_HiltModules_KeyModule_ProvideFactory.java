/*
 * Factory whose get returns the fully qualified class name of DeleteUserDataViewModel as a fixed
 * string, the same on every call; the nested InstanceHolder declares no members.
 */
package tech.torravel.walkfit.features.settings.personal_details.delete_data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeleteUserDataViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public final String get() {
    return "tech.torravel.walkfit.features.settings.personal_details.delete_data.DeleteUserDataViewModel";
  }

  public static final class InstanceHolder {
  }
}
