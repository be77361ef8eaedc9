/*
 * Dagger Factory that the component calls through get whenever a
 * HasWearDevicesWithAppFlowInteractorImpl is requested.
 */
package tech.torravel.walkfit.domain_impl.wear.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope and qualifier metadata mean no scope annotation and no qualifier.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class HasWearDevicesWithAppFlowInteractorImpl_Factory implements Factory<HasWearDevicesWithAppFlowInteractorImpl> {
  @Override
  public final HasWearDevicesWithAppFlowInteractorImpl get() {
    throw null;
  }
}
