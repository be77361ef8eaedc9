/*
 * Holds the lazy class key for BindsModule's map entry as the view model's fully qualified name,
 * so the key can be matched by name instead of by a Class reference.
 */
package tech.torravel.walkfit.features.reminder.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class RemindersListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * This field keeps the RemindersListViewModel type referenced alongside its name string.
   */
  @KeepFieldType
  static RemindersListViewModel keepFieldType;

  public static String lazyClassKeyName = "tech.torravel.walkfit.features.reminder.list.RemindersListViewModel";
}
