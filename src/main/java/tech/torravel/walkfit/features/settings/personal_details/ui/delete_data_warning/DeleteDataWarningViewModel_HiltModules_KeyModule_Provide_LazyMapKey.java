/*
 * Carries the same fully qualified class name, but as the lazy key string for KeyModule.provide.
 * The annotated static field's type ties DeleteDataWarningViewModel to this holder so shrinking
 * keeps it.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui.delete_data_warning;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class DeleteDataWarningViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static DeleteDataWarningViewModel keepFieldType;

  public static String lazyClassKeyName = "tech.torravel.walkfit.features.settings.personal_details.ui.delete_data_warning.DeleteDataWarningViewModel";
}
