/*
 * Keeps PersonalGoalsViewModel referenced through a typed static field and records its fully
 * qualified name, which is the string form of the lazy class map key.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui.personal_goals;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class PersonalGoalsViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  @KeepFieldType
  static PersonalGoalsViewModel keepFieldType;

  public static String lazyClassKeyName = "tech.torravel.walkfit.features.settings.personal_details.ui.personal_goals.PersonalGoalsViewModel";
}
