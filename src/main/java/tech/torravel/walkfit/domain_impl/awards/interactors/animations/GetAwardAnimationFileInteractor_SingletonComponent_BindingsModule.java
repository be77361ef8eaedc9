/*
 * Binds the GetAwardAnimationFileInteractor interface to GetAwardAnimationFileInteractorImpl in
 * the singleton component, so injecting the interface yields the implementation.
 */
package tech.torravel.walkfit.domain_impl.awards.interactors.animations;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.awards.interactors.animations.GetAwardAnimationFileInteractor;

@Module
@InstallIn({SingletonComponent.class})
public interface GetAwardAnimationFileInteractor_SingletonComponent_BindingsModule {
    // @Binds only aliases the implementation's own binding, so the method needs no body and
    // creates nothing itself.
    @Binds
    GetAwardAnimationFileInteractor bindGetAwardAnimationFileInteractor(GetAwardAnimationFileInteractorImpl implementation);
}
