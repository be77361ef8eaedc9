/*
 * Dagger Factory entry for ScheduleStartWorkoutNotificationInteractorImpl; its metadata
 * annotations declare no qualifier and no scope, so the component treats this binding as unscoped.
 */
package tech.torravel.walkfit.domain.interactor.workout;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ScheduleStartWorkoutNotificationInteractorImpl_Factory implements Factory<ScheduleStartWorkoutNotificationInteractorImpl> {
  @Override
  public ScheduleStartWorkoutNotificationInteractorImpl get() {
    throw null;
  }
}
