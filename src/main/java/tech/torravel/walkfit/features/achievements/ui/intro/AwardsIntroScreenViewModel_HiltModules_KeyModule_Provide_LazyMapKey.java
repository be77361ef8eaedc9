/*
 * Stores the view model's map key as a class-name string, so R8 can rewrite the string along with
 * the class it names.
 */
package tech.torravel.walkfit.features.achievements.ui.intro;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class AwardsIntroScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static AwardsIntroScreenViewModel keepFieldType;

  /**
   * This string must match the class named by the field above.
   */
  public static String lazyClassKeyName = "tech.torravel.walkfit.features.achievements.ui.intro.AwardsIntroScreenViewModel";
}
