/*
 * Dagger Factory for WorkoutController; the ServiceScoped metadata means Hilt keeps one
 * WorkoutController per service component and shares it with everything injected within that
 * service.
 */
package tech.torravel.walkfit.features.workout.controller;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata
@DaggerGenerated
public final class WorkoutController_Factory implements Factory<WorkoutController> {
  @Override
  public final WorkoutController get() {
    throw null;
  }
}
