/*
 * Pairs the BindsModule map key string with a field of type EditReminderViewModel, so a tool that
 * renames classes can rewrite the string to match.
 */
package tech.torravel.walkfit.features.reminder.edit;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class EditReminderViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static EditReminderViewModel keepFieldType;

  public static String lazyClassKeyName = "tech.torravel.walkfit.features.reminder.edit.EditReminderViewModel";
}
