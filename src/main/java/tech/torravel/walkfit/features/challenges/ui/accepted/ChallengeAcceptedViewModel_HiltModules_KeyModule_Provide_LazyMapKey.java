/*
 * Holds ChallengeAcceptedViewModel's qualified name, the string key of KeyModule's lazy map entry.
 * @IdentifierNameString marks it for rewriting on renaming.
 */
package tech.torravel.walkfit.features.challenges.ui.accepted;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class ChallengeAcceptedViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * This typed field references the view model class, so that type is kept alongside its name
   * string.
   */
  @KeepFieldType
  static ChallengeAcceptedViewModel keepFieldType;

  public static String lazyClassKeyName = "tech.torravel.walkfit.features.challenges.ui.accepted.ChallengeAcceptedViewModel";
}
