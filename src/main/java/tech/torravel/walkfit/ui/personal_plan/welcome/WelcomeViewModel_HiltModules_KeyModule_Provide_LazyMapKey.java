/*
 * Repeats the binds entry's class-name key string for the key module's entry; the unassigned typed
 * field keeps WelcomeViewModel referenced.
 */
package tech.torravel.walkfit.ui.personal_plan.welcome;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class WelcomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static WelcomeViewModel keepFieldType;

  public static String lazyClassKeyName = "tech.torravel.walkfit.ui.personal_plan.welcome.WelcomeViewModel";
}
