/*
 * Binds the GetDailyQuoteInteractor interface to GetDailyQuoteInteractorImpl in the singleton
 * component, so injection points receive the implementation through the interface type.
 */
package tech.torravel.walkfit.domain_impl.motivation.interactor;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.motivation.GetDailyQuoteInteractor;

@Module
@InstallIn(SingletonComponent.class)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public interface GetDailyQuoteInteractor_SingletonComponent_BindingsModule {
  // @Binds only aliases one binding to another, so the implementation needs its own binding.
  @Binds
  GetDailyQuoteInteractor bindGetDailyQuoteInteractor(GetDailyQuoteInteractorImpl implementation);
}
