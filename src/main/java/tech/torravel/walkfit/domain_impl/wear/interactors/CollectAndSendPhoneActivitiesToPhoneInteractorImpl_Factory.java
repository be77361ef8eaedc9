/*
 * Dagger Factory, which is a Provider, that the component calls through get whenever a
 * CollectAndSendPhoneActivitiesToPhoneInteractorImpl is requested.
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
public final class CollectAndSendPhoneActivitiesToPhoneInteractorImpl_Factory implements Factory<CollectAndSendPhoneActivitiesToPhoneInteractorImpl> {
  @Override
  public final CollectAndSendPhoneActivitiesToPhoneInteractorImpl get() {
    throw null;
  }
}
