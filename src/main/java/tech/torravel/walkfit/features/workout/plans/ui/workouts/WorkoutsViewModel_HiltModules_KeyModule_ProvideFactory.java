/*
 * Dagger factory that supplies the string key KeyModule contributes for WorkoutsViewModel.
 */
package tech.torravel.walkfit.features.workout.plans.ui.workouts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WorkoutsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public final String get() {
    // The key is the view model's fully qualified class name, so Hilt can match it against the
    // requested view-model class.
    return "tech.torravel.walkfit.features.workout.plans.ui.workouts.WorkoutsViewModel";
  }

  public static final class InstanceHolder {
  }
}
