/*
 * Records AwardsDetailsViewModel's fully qualified name as the lazy map key for the BindsModule
 * binding. The annotations let a code shrinker keep the class and update the name string if it
 * renames the class.
 */
package tech.torravel.walkfit.features.achievements.ui.details.awards;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class AwardsDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static AwardsDetailsViewModel keepFieldType;

  /**
   * Must match the real package and class name of AwardsDetailsViewModel, or the lazy key will not
   * resolve to that class.
   */
  public static String lazyClassKeyName = "tech.torravel.walkfit.features.achievements.ui.details.awards.AwardsDetailsViewModel";
}
