/*
 * Supplies PersonalPlanGoalsApiService instances to Dagger from Retrofit: get() reads a Retrofit
 * from retrofitProvider and passes it, with the held ProviderModule, to the static
 * providePersonalPlanGoalsApiService, which calls the module and refuses null. No instance is
 * retained between calls.
 */
package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import tech.torravel.walkfit.personal_plan.network.PersonalPlanGoalsApiService;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Dagger Factory for the Retrofit PersonalPlanGoalsApiService that ProviderModule provides.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProviderModule_ProvidePersonalPlanGoalsApiServiceFactory implements Factory<PersonalPlanGoalsApiService> {
  private final ProviderModule module;
  private final Provider<Retrofit> retrofitProvider;

  /**
   * Only stores references; neither the module nor the provider is invoked until get().
   */
  public ProviderModule_ProvidePersonalPlanGoalsApiServiceFactory(ProviderModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public final PersonalPlanGoalsApiService get() {
    // Each call performs a new provider lookup and a new module call.
    return providePersonalPlanGoalsApiService(module, retrofitProvider.get());
  }

  public static ProviderModule_ProvidePersonalPlanGoalsApiServiceFactory create(ProviderModule module, Provider<Retrofit> retrofitProvider) {
    return new ProviderModule_ProvidePersonalPlanGoalsApiServiceFactory(module, retrofitProvider);
  }

  public static PersonalPlanGoalsApiService providePersonalPlanGoalsApiService(ProviderModule instance, Retrofit retrofit) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePersonalPlanGoalsApiService(retrofit));
  }
}
