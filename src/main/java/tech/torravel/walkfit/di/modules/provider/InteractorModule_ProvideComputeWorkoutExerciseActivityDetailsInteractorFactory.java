/*
 * Supplies ComputeWorkoutExerciseActivityDetailsInteractor from InteractorModule, which needs no
 * other dependency for it. get calls the module each time and returns its result after a non-null
 * check, keeping no instance of its own.
 */
package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.walkfit.shared.domain.interactor.ComputeWorkoutExerciseActivityDetailsInteractor;
import dagger.internal.Preconditions;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InteractorModule_ProvideComputeWorkoutExerciseActivityDetailsInteractorFactory implements Factory<ComputeWorkoutExerciseActivityDetailsInteractor> {
  /**
   * This is the only state, and the module's method is called on every get.
   */
  private final InteractorModule module;

  public InteractorModule_ProvideComputeWorkoutExerciseActivityDetailsInteractorFactory(InteractorModule module) {
    this.module = module;
  }

  @Override
  public final ComputeWorkoutExerciseActivityDetailsInteractor get() {
    return provideComputeWorkoutExerciseActivityDetailsInteractor(module);
  }

  /**
   * Wraps the module in a new factory, the same as the constructor.
   */
  public static InteractorModule_ProvideComputeWorkoutExerciseActivityDetailsInteractorFactory create(InteractorModule module) {
    return new InteractorModule_ProvideComputeWorkoutExerciseActivityDetailsInteractorFactory(module);
  }

  /**
   * Throws NullPointerException if the module returns null instead of an interactor.
   */
  public static ComputeWorkoutExerciseActivityDetailsInteractor provideComputeWorkoutExerciseActivityDetailsInteractor(InteractorModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideComputeWorkoutExerciseActivityDetailsInteractor());
  }
}
