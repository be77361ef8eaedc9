/*
 * Empty Dagger module interface flagged for Hilt installation, with no binding methods declared.
 */
package tech.torravel.walkfit.domain_impl.reminder.interactors;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@dagger.Module
@InstallIn(SingletonComponent.class)
public interface UpdateRemindersAccordingToRemoteConfigInteractor_SingletonComponent_BindingsModule {
}
