/*
 * Dagger module interface marked for Hilt installation, declaring no bindings in its body.
 */
package tech.torravel.walkfit.domain_impl.personal_plan.interactors;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.personal_plan.interactors.WasPersonalPlanIntroDisplayedInteractor;

@dagger.Module
@InstallIn(SingletonComponent.class)
public interface WasPersonalPlanIntroDisplayedInteractor_SingletonComponent_BindingsModule {
    @Binds
    WasPersonalPlanIntroDisplayedInteractor bindWasPersonalPlanIntroDisplayedInteractor(WasPersonalPlanIntroDisplayedInteractorImpl implementation);
}
