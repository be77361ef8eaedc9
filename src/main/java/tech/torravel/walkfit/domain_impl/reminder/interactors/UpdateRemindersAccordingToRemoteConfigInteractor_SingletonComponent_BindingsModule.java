/*
 * Empty Dagger module interface flagged for Hilt installation, with no binding methods declared.
 */
package tech.torravel.walkfit.domain_impl.reminder.interactors;

import dagger.hilt.InstallIn;

@dagger.Module
@InstallIn
public interface UpdateRemindersAccordingToRemoteConfigInteractor_SingletonComponent_BindingsModule {
}
