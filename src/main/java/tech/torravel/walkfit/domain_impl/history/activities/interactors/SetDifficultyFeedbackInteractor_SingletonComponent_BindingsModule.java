/*
 * Hilt module installed in the application-wide SingletonComponent. It makes Dagger answer every
 * request for SetDifficultyFeedbackInteractor with SetDifficultyFeedbackInteractorImpl.
 */
package tech.torravel.walkfit.domain_impl.history.activities.interactors;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.history.activities.interactors.SetDifficultyFeedbackInteractor;

@dagger.Module
@InstallIn({SingletonComponent.class})
public interface SetDifficultyFeedbackInteractor_SingletonComponent_BindingsModule {
    // This binding has no scope annotation, so the interface takes whatever scope the
    // implementation class declares.
    @Binds
    SetDifficultyFeedbackInteractor bindSetDifficultyFeedbackInteractor(SetDifficultyFeedbackInteractorImpl implementation);
}
