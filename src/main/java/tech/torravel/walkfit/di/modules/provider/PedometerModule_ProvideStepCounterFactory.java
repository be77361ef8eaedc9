package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.fitapps_pedometer.counter.StepCounter;

/**
 * Dagger Factory supplying the fitapps_pedometer StepCounter that PedometerModule provides to the
 * graph.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PedometerModule_ProvideStepCounterFactory implements Factory<StepCounter> {
  @Override
  public final StepCounter get() {
    throw null;
  }
}
