/*
 * Dagger Factory<String> returning PersonalDetailsViewModel's fully qualified class name as a
 * fixed literal. The literal must track any rename or package move of that class.
 */
package tech.torravel.walkfit.features.settings.personal_details;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PersonalDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public final String get() {
    return "tech.torravel.walkfit.features.settings.personal_details.PersonalDetailsViewModel";
  }

  public static final class InstanceHolder {
  }
}
