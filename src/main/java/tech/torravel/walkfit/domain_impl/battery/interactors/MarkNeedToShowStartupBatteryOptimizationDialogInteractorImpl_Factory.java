/*
 * Supplies MarkNeedToShowStartupBatteryOptimizationDialogInteractorImpl instances to the Dagger
 * graph through the Factory contract, whose get method the graph calls each time the binding is
 * requested.
 */
package tech.torravel.walkfit.domain_impl.battery.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty metadata marks the binding as unscoped with unqualified dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MarkNeedToShowStartupBatteryOptimizationDialogInteractorImpl_Factory implements Factory<MarkNeedToShowStartupBatteryOptimizationDialogInteractorImpl> {
  @Override
  public MarkNeedToShowStartupBatteryOptimizationDialogInteractorImpl get() {
    throw null;
  }
}
