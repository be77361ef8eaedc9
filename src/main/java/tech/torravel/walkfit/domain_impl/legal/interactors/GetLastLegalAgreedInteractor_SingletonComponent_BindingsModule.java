/*
 * Binds the GetLastLegalAgreedInteractor domain interface to GetLastLegalAgreedInteractorImpl in
 * the singleton component, so callers depend only on the interface.
 */
package tech.torravel.walkfit.domain_impl.legal.interactors;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.legal.GetLastLegalAgreedInteractor;

@Module
@InstallIn(SingletonComponent.class)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public interface GetLastLegalAgreedInteractor_SingletonComponent_BindingsModule {
    // The method is abstract because @Binds only aliases the implementation's binding and never
    // constructs anything itself.
    @Binds
    GetLastLegalAgreedInteractor bindGetLastLegalAgreedInteractor(GetLastLegalAgreedInteractorImpl implementation);
}
