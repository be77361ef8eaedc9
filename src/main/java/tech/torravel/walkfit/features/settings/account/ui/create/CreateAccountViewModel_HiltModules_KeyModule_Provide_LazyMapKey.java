/*
 * Holds the lazy class key for KeyModule's key-set entry as CreateAccountViewModel's fully
 * qualified name, the same name used for BindsModule's key.
 */
package tech.torravel.walkfit.features.settings.account.ui.create;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class CreateAccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Keeps the CreateAccountViewModel type referenced next to its name string.
   */
  @KeepFieldType
  static CreateAccountViewModel keepFieldType;

  public static String lazyClassKeyName = "tech.torravel.walkfit.features.settings.account.ui.create.CreateAccountViewModel";
}
