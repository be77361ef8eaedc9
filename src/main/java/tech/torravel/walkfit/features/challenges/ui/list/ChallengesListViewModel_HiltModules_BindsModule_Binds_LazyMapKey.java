/*
 * Holds the class name used as the lazy map key for the BindsModule entry, so the key can be
 * matched as a string without loading the view model class.
 */
package tech.torravel.walkfit.features.challenges.ui.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class ChallengesListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * The typed field keeps the view model class alive through code shrinking.
   */
  @KeepFieldType
  static ChallengesListViewModel keepFieldType;

  public static String lazyClassKeyName = "tech.torravel.walkfit.features.challenges.ui.list.ChallengesListViewModel";
}
