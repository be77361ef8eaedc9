/*
 * Stores the fully qualified class name that serves as the lazy map key for KeyModule's provide
 * entry. The annotated field keeps a reference typed DeleteUserDataViewModel.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui.delete_data;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class DeleteUserDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static DeleteUserDataViewModel keepFieldType;

  public static String lazyClassKeyName = "tech.torravel.walkfit.features.settings.personal_details.ui.delete_data.DeleteUserDataViewModel";
}
