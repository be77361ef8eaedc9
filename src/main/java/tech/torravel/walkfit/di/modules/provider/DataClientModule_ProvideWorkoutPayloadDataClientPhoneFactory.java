package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.walkfit.shared.data.client.WorkoutPayloadDataClient;

/**
 * Dagger Factory supplying WorkoutPayloadDataClient.Phone. The Watch variant has its own factory.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataClientModule_ProvideWorkoutPayloadDataClientPhoneFactory implements Factory<WorkoutPayloadDataClient.Phone> {
  @Override
  public final WorkoutPayloadDataClient.Phone get() {
    throw null;
  }
}
