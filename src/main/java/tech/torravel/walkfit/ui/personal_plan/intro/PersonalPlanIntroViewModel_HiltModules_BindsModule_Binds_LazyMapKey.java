/*
 * Holds PersonalPlanIntroViewModel's fully qualified class name as the string key of its binds map
 * entry, so building the map need not load the class.
 */
package tech.torravel.walkfit.ui.personal_plan.intro;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class PersonalPlanIntroViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static PersonalPlanIntroViewModel keepFieldType;

  public static String lazyClassKeyName = "tech.torravel.walkfit.ui.personal_plan.intro.PersonalPlanIntroViewModel";
}
