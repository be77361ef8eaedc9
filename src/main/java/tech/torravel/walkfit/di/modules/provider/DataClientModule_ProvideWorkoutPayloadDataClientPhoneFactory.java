/*
 * Supplies WorkoutPayloadDataClient.Phone. get reads a DataClient from its provider, passes it to
 * the module's phone method and returns the non-null result. Nothing is stored beyond the module
 * and the provider.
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
public final class DataClientModule_ProvideWorkoutPayloadDataClientPhoneFactory implements Factory<WorkoutPayloadDataClient.Phone> {
  private final DataClientModule module;
  /**
   * Held as a provider so that a DataClient is requested only when get runs, not when the factory
   * is built.
   */
  private final Provider<DataClient> dataClientProvider;

  public DataClientModule_ProvideWorkoutPayloadDataClientPhoneFactory(DataClientModule module, Provider<DataClient> dataClientProvider) {
    this.module = module;
    this.dataClientProvider = dataClientProvider;
  }

  @Override
  public final WorkoutPayloadDataClient.Phone get() {
    return provideWorkoutPayloadDataClientPhone(module, dataClientProvider.get());
  }

  public static DataClientModule_ProvideWorkoutPayloadDataClientPhoneFactory create(DataClientModule module, Provider<DataClient> dataClientProvider) {
    return new DataClientModule_ProvideWorkoutPayloadDataClientPhoneFactory(module, dataClientProvider);
  }

  /**
   * Fails with NullPointerException if the module method returns null.
   */
  public static WorkoutPayloadDataClient.Phone provideWorkoutPayloadDataClientPhone(DataClientModule instance, DataClient dataClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideWorkoutPayloadDataClientPhone(dataClient));
  }
}
