/*
 * Supplies WorkoutPayloadDataClient.Watch to the graph by feeding a DataClient from the provider
 * to DataClientModule and returning the result once it passes a non-null check. This class caches
 * nothing, so every get asks the module for a client.
 */
package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.walkfit.shared.data.client.WorkoutPayloadDataClient;
import com.google.android.gms.wearable.DataClient;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataClientModule_ProvideWorkoutPayloadDataClientWatchFactory implements Factory<WorkoutPayloadDataClient.Watch> {
  private final DataClientModule module;
  private final Provider<DataClient> dataClientProvider;

  public DataClientModule_ProvideWorkoutPayloadDataClientWatchFactory(DataClientModule module, Provider<DataClient> dataClientProvider) {
    this.module = module;
    this.dataClientProvider = dataClientProvider;
  }

  @Override
  public final WorkoutPayloadDataClient.Watch get() {
    return provideWorkoutPayloadDataClientWatch(module, dataClientProvider.get());
  }

  public static DataClientModule_ProvideWorkoutPayloadDataClientWatchFactory create(DataClientModule module, Provider<DataClient> dataClientProvider) {
    return new DataClientModule_ProvideWorkoutPayloadDataClientWatchFactory(module, dataClientProvider);
  }

  /**
   * Runs the module method with an explicit DataClient and throws NullPointerException if it
   * returns null.
   */
  public static WorkoutPayloadDataClient.Watch provideWorkoutPayloadDataClientWatch(DataClientModule instance, DataClient dataClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideWorkoutPayloadDataClientWatch(dataClient));
  }
}
