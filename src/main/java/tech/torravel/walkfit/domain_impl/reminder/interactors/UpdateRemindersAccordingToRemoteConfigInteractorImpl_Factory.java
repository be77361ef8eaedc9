/*
 * Dagger Factory for UpdateRemindersAccordingToRemoteConfigInteractorImpl. The graph reaches the
 * interactor only through get, and the class keeps no provider fields or other state.
 */
package tech.torravel.walkfit.domain_impl.reminder.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UpdateRemindersAccordingToRemoteConfigInteractorImpl_Factory implements Factory<UpdateRemindersAccordingToRemoteConfigInteractorImpl> {
  @Override
  public final UpdateRemindersAccordingToRemoteConfigInteractorImpl get() {
    throw null;
  }
}
