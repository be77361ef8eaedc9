/*
 * Pairs a typed static field that keeps PersonalGoalsViewModel referenced with the fully qualified
 * name used as the key-set map key.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui.personal_goals;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class PersonalGoalsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static PersonalGoalsViewModel keepFieldType;

  public static String lazyClassKeyName = "tech.torravel.walkfit.features.settings.personal_details.ui.personal_goals.PersonalGoalsViewModel";
}
