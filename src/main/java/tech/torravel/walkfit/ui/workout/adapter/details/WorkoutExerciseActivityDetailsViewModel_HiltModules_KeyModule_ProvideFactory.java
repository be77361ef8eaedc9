package tech.torravel.walkfit.ui.workout.adapter.details;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WorkoutExerciseActivityDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WorkoutExerciseActivityDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WorkoutExerciseActivityDetailsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final WorkoutExerciseActivityDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WorkoutExerciseActivityDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
