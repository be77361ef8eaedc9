/*
 * Hilt module in the singleton component that binds the GetIsNeedToShowFreeWalkNewBadgeInteractor
 * interface to GetIsNeedToShowFreeWalkNewBadgeInteractorImpl, so injecting the interface yields
 * the implementation.
 */
package tech.torravel.walkfit.domain_impl.free_walk.interactors;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.free_walk.interactors.GetIsNeedToShowFreeWalkNewBadgeInteractor;

@Module
@InstallIn({
    SingletonComponent.class
})
public interface GetIsNeedToShowFreeWalkNewBadgeInteractor_SingletonComponent_BindingsModule {
    @Binds
    GetIsNeedToShowFreeWalkNewBadgeInteractor bindGetIsNeedToShowFreeWalkNewBadgeInteractor(GetIsNeedToShowFreeWalkNewBadgeInteractorImpl implementation);
}
