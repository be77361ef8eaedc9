/*
 * Holds the view model's fully qualified class name, the string key of its @LazyClassKey map
 * entry, so building the map need not load the class.
 */
package tech.torravel.walkfit.ui.personal_plan.complete;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class PersonalPlanCompletedViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static PersonalPlanCompletedViewModel keepFieldType;

  public static String lazyClassKeyName = "tech.torravel.walkfit.ui.personal_plan.complete.PersonalPlanCompletedViewModel";
}
