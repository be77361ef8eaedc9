/*
 * Stores PersonalDetailsViewModel's fully qualified name as the lazy key string for
 * BindsModule.bind. The annotated static field keeps the class referenced by type when the code is
 * shrunk.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui.details;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PersonalDetailsViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  @KeepFieldType
  static PersonalDetailsViewModel keepFieldType;

  public static String lazyClassKeyName = "tech.torravel.walkfit.features.settings.personal_details.ui.details.PersonalDetailsViewModel";
}
