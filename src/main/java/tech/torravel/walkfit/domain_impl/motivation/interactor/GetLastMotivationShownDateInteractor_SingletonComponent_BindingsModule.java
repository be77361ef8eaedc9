/*
 * Binds the GetLastMotivationShownDateInteractor interface to
 * GetLastMotivationShownDateInteractorImpl in Hilt's singleton component.
 */
package tech.torravel.walkfit.domain_impl.motivation.interactor;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.motivation.GetLastMotivationShownDateInteractor;

@Module
@InstallIn(SingletonComponent.class)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public interface GetLastMotivationShownDateInteractor_SingletonComponent_BindingsModule {
  // The parameter type picks the implementation that Dagger uses whenever the interface is
  // requested. That type must have a binding of its own.
  @Binds
  GetLastMotivationShownDateInteractor bindGetLastMotivationShownDateInteractor(GetLastMotivationShownDateInteractorImpl implementation);
}
