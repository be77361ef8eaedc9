/*
 * Supplies WorkoutConfigDataClient, which the module builds from a DataClient taken from the
 * provider at call time. The value is checked for null and returned, and no copy is kept, so each
 * get call reaches the module again.
 */
package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.walkfit.shared.data.client.WorkoutConfigDataClient;
import com.google.android.gms.wearable.DataClient;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataClientModule_ProvideWorkoutDataClientFactory implements Factory<WorkoutConfigDataClient> {
  /**
   * Owner of the provide method that get uses.
   */
  private final DataClientModule module;
  private final Provider<DataClient> dataClientProvider;

  public DataClientModule_ProvideWorkoutDataClientFactory(DataClientModule module, Provider<DataClient> dataClientProvider) {
    this.module = module;
    this.dataClientProvider = dataClientProvider;
  }

  @Override
  public final WorkoutConfigDataClient get() {
    return provideWorkoutDataClient(module, dataClientProvider.get());
  }

  public static DataClientModule_ProvideWorkoutDataClientFactory create(DataClientModule module, Provider<DataClient> dataClientProvider) {
    return new DataClientModule_ProvideWorkoutDataClientFactory(module, dataClientProvider);
  }

  /**
   * Throws NullPointerException when the module yields null.
   */
  public static WorkoutConfigDataClient provideWorkoutDataClient(DataClientModule instance, DataClient dataClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideWorkoutDataClient(dataClient));
  }
}
