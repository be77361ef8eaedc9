/*
 * Supplies IsNeedToShowBatteryOptimizationAlertInteractorImpl instances to the Dagger graph
 * through the Factory contract, whose get method the graph calls on request.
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
public final class IsNeedToShowBatteryOptimizationAlertInteractorImpl_Factory implements Factory<IsNeedToShowBatteryOptimizationAlertInteractorImpl> {
  @Override
  public IsNeedToShowBatteryOptimizationAlertInteractorImpl get() {
    throw null;
  }
}
