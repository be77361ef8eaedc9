/*
 * Supplies PersonalDetailsViewModel's fully qualified name as a string map key for the key module,
 * beside a static field of that type marked to keep.
 */
package tech.torravel.walkfit.features.settings.personal_details;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class PersonalDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static PersonalDetailsViewModel keepFieldType;

  public static String lazyClassKeyName = "tech.torravel.walkfit.features.settings.personal_details.PersonalDetailsViewModel";
}
