/*
 * Builds the ActivitiesDataClient.WatchExercise binding from the module and a DataClient provider.
 * The component obtains the factory through create. Each get then resolves the DataClient at call
 * time, not at construction, and forwards both to the static method that invokes the module.
 */
package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.walkfit.shared.data.client.ActivitiesDataClient;
import com.google.android.gms.wearable.DataClient;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger Factory for the ActivitiesDataClient.WatchExercise that DataClientModule provides.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataClientModule_ProvideActivitiesDataClientWatchExerciseFactory implements Factory<ActivitiesDataClient.WatchExercise> {
  private final DataClientModule module;
  private final Provider<DataClient> dataClientProvider;

  public DataClientModule_ProvideActivitiesDataClientWatchExerciseFactory(DataClientModule module, Provider<DataClient> dataClientProvider) {
    this.module = module;
    this.dataClientProvider = dataClientProvider;
  }

  @Override
  public final ActivitiesDataClient.WatchExercise get() {
    // The DataClient is read from its provider on every call. With no scope on this binding, two
    // injections receive two separate clients unless the module method itself returns a shared
    // one.
    return provideActivitiesDataClientWatchExercise(module, dataClientProvider.get());
  }

  public static DataClientModule_ProvideActivitiesDataClientWatchExerciseFactory create(DataClientModule module, Provider<DataClient> dataClientProvider) {
    return new DataClientModule_ProvideActivitiesDataClientWatchExerciseFactory(module, dataClientProvider);
  }

  public static ActivitiesDataClient.WatchExercise provideActivitiesDataClientWatchExercise(DataClientModule instance, DataClient dataClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideActivitiesDataClientWatchExercise(dataClient));
  }
}
