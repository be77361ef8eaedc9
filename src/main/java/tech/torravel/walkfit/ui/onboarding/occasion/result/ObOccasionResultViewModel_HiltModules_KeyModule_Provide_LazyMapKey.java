/*
 * Class-name string keying KeyModule's marker entry. IdentifierNameString lets a shrinker rewrite
 * the string when it renames the class, and KeepFieldType keeps the type referenced.
 */
package tech.torravel.walkfit.ui.onboarding.occasion.result;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class ObOccasionResultViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static ObOccasionResultViewModel keepFieldType;

  public static String lazyClassKeyName = "tech.torravel.walkfit.ui.onboarding.occasion.result.ObOccasionResultViewModel";
}
