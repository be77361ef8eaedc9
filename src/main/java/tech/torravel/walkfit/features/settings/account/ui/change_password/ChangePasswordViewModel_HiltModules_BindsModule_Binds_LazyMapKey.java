/*
 * Holds the lazy class key for BindsModule's map entry as ChangePasswordViewModel's fully
 * qualified name, so the key can be matched by name instead of by a Class reference.
 */
package tech.torravel.walkfit.features.settings.account.ui.change_password;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class ChangePasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Keeps the ChangePasswordViewModel type referenced alongside its name string.
   */
  @KeepFieldType
  static ChangePasswordViewModel keepFieldType;

  public static String lazyClassKeyName = "tech.torravel.walkfit.features.settings.account.ui.change_password.ChangePasswordViewModel";
}
