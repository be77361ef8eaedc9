/*
 * Implements Dagger's Factory interface for CreateReminderViewModel; the class has get as its
 * single member and holds no provider fields or create method.
 */
package tech.torravel.walkfit.features.reminder.create;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreateReminderViewModel_Factory implements Factory<CreateReminderViewModel> {
  // Always fails with a NullPointerException.
  @Override
  public final CreateReminderViewModel get() {
    throw null;
  }
}
