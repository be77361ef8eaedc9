/*
 * Holds the class name used as the lazy map key for the KeyModule key-set entry, letting Hilt
 * match it without loading the class.
 */
package tech.torravel.walkfit.features.challenges.ui.previous;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class PreviousChallengesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * The typed field keeps the view model class alive when code is shrunk.
   */
  @KeepFieldType
  static PreviousChallengesViewModel keepFieldType;

  public static String lazyClassKeyName = "tech.torravel.walkfit.features.challenges.ui.previous.PreviousChallengesViewModel";
}
