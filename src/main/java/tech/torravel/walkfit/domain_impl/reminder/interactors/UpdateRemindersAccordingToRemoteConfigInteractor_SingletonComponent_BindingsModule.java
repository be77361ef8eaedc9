/*
 * Empty Dagger module interface flagged for Hilt installation, with no binding methods declared.
 */
package tech.torravel.walkfit.domain_impl.reminder.interactors;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.reminder.interactors.UpdateRemindersAccordingToRemoteConfigInteractor;

@dagger.Module
@InstallIn(SingletonComponent.class)
public interface UpdateRemindersAccordingToRemoteConfigInteractor_SingletonComponent_BindingsModule {
    @Binds
    UpdateRemindersAccordingToRemoteConfigInteractor bindUpdateRemindersAccordingToRemoteConfigInteractor(UpdateRemindersAccordingToRemoteConfigInteractorImpl implementation);
}
