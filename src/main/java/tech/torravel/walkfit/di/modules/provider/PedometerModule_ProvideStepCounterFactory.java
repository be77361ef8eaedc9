/*
 * Supplies StepCounter by passing a StepCounterManager from its provider to PedometerModule and
 * returning the module's result after a non-null check. The factory stores only the module and the
 * provider, so each get reaches the module again.
 */
package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.fitapps_pedometer.counter.StepCounter;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import tech.torravel.fitapps_pedometer.counter_manager.StepCounterManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PedometerModule_ProvideStepCounterFactory implements Factory<StepCounter> {
  private final PedometerModule module;
  /**
   * A provider rather than an instance, so the StepCounterManager is requested only when a
   * StepCounter is.
   */
  private final Provider<StepCounterManager> stepCounterManagerProvider;

  public PedometerModule_ProvideStepCounterFactory(PedometerModule module, Provider<StepCounterManager> stepCounterManagerProvider) {
    this.module = module;
    this.stepCounterManagerProvider = stepCounterManagerProvider;
  }

  @Override
  public final StepCounter get() {
    return provideStepCounter(module, stepCounterManagerProvider.get());
  }

  public static PedometerModule_ProvideStepCounterFactory create(PedometerModule module, Provider<StepCounterManager> stepCounterManagerProvider) {
    return new PedometerModule_ProvideStepCounterFactory(module, stepCounterManagerProvider);
  }

  /**
   * NullPointerException follows if the module returns null.
   */
  public static StepCounter provideStepCounter(PedometerModule instance, StepCounterManager stepCounterManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideStepCounter(stepCounterManager));
  }
}
