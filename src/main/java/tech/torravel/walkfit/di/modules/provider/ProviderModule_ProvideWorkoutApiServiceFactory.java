/*
 * Supplies the WorkoutApiService from the graph's Retrofit through the module's
 * provideWorkoutApiService. A null return throws a NullPointerException instead of reaching the
 * injection site. With no recorded scope, each request for the service calls the module method
 * again.
 */
package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import tech.torravel.walkfit.data.workout.network.WorkoutApiService;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Dagger Factory for the Retrofit WorkoutApiService that ProviderModule provides.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProviderModule_ProvideWorkoutApiServiceFactory implements Factory<WorkoutApiService> {
  private final ProviderModule module;
  private final Provider<Retrofit> retrofitProvider;

  public ProviderModule_ProvideWorkoutApiServiceFactory(ProviderModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public final WorkoutApiService get() {
    // Each get fetches Retrofit from its provider and builds the service from it; no result is
    // kept here.
    return provideWorkoutApiService(module, retrofitProvider.get());
  }

  public static ProviderModule_ProvideWorkoutApiServiceFactory create(ProviderModule module, Provider<Retrofit> retrofitProvider) {
    return new ProviderModule_ProvideWorkoutApiServiceFactory(module, retrofitProvider);
  }

  public static WorkoutApiService provideWorkoutApiService(ProviderModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideWorkoutApiService(retrofit));
  }
}
