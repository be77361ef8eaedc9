/*
 * Dagger Factory that the component calls through get whenever an
 * IsAllWearRequiredPermissionsGrantedInteractorImpl is requested.
 */
package tech.torravel.walkfit.domain_impl.wear.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope and qualifier metadata record that this binding carries no scope annotation and no
 * qualifier.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class IsAllWearRequiredPermissionsGrantedInteractorImpl_Factory implements Factory<IsAllWearRequiredPermissionsGrantedInteractorImpl> {
  @Override
  public final IsAllWearRequiredPermissionsGrantedInteractorImpl get() {
    throw null;
  }
}
