/*
 * Stores the view model's fully qualified class name as the string key of its lazy class map
 * entry, so the map is built without loading that class.
 */
package tech.torravel.walkfit.ui.personal_plan.daily_goal_info;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class DailyGoalsInfoViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static DailyGoalsInfoViewModel keepFieldType;

  public static String lazyClassKeyName = "tech.torravel.walkfit.ui.personal_plan.daily_goal_info.DailyGoalsInfoViewModel";
}
