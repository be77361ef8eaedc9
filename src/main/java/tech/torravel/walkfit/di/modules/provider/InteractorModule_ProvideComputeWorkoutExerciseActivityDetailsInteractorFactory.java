package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.walkfit.shared.domain.interactor.ComputeWorkoutExerciseActivityDetailsInteractor;

/**
 * Dagger Factory supplying ComputeWorkoutExerciseActivityDetailsInteractor from InteractorModule.
 * Its metadata records no scope.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InteractorModule_ProvideComputeWorkoutExerciseActivityDetailsInteractorFactory implements Factory<ComputeWorkoutExerciseActivityDetailsInteractor> {
  @Override
  public final ComputeWorkoutExerciseActivityDetailsInteractor get() {
    throw null;
  }
}
