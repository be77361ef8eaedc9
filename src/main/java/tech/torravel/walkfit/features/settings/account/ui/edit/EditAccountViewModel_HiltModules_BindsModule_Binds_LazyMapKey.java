/*
 * Keeps the EditAccountViewModel class name as a string, so the lazy class key for the binds
 * method need not load the class until it is looked up.
 */
package tech.torravel.walkfit.features.settings.account.ui.edit;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class EditAccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static EditAccountViewModel keepFieldType;

  /**
   * Must equal EditAccountViewModel's fully qualified name, because this string stands in for the
   * Class key in the map.
   */
  public static String lazyClassKeyName = "tech.torravel.walkfit.features.settings.account.ui.edit.EditAccountViewModel";
}
