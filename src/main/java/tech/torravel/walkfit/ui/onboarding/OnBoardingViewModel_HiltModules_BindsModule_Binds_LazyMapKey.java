/*
 * String key for the binds entry of OnBoardingViewModel in Hilt's view model map, named so the
 * class need not be loaded.
 */
package tech.torravel.walkfit.ui.onboarding;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class OnBoardingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static OnBoardingViewModel keepFieldType;

  /**
   * Must equal the class's full name.
   */
  public static String lazyClassKeyName = "tech.torravel.walkfit.ui.onboarding.OnBoardingViewModel";
}
