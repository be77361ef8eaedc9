/*
 * Binds the IsNeedToShowLegalPopupInteractor interface to IsNeedToShowLegalPopupInteractorImpl in
 * Hilt's singleton component.
 */
package tech.torravel.walkfit.domain_impl.legal.interactors;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.legal.IsNeedToShowLegalPopupInteractor;

@Module
@InstallIn(SingletonComponent.class)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public interface IsNeedToShowLegalPopupInteractor_SingletonComponent_BindingsModule {
    // With @Binds, Dagger forwards requests for the interface to the implementation's own binding,
    // so that implementation must itself be injectable.
    @Binds
    IsNeedToShowLegalPopupInteractor bindIsNeedToShowLegalPopupInteractor(IsNeedToShowLegalPopupInteractorImpl implementation);
}
