/*
 * Implements Dagger's Factory interface for EditReminderViewModel; the class has get as its single
 * member and holds no provider fields or create method.
 */
package tech.torravel.walkfit.features.reminder.edit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EditReminderViewModel_Factory implements Factory<EditReminderViewModel> {
  // Always fails with a NullPointerException.
  @Override
  public final EditReminderViewModel get() {
    throw null;
  }
}
