package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.walkfit.shared.data.client.WorkoutPayloadDataClient;

/**
 * Dagger Factory supplying WorkoutPayloadDataClient.Watch. The Phone variant has its own factory.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataClientModule_ProvideWorkoutPayloadDataClientWatchFactory implements Factory<WorkoutPayloadDataClient.Watch> {
  @Override
  public final WorkoutPayloadDataClient.Watch get() {
    throw null;
  }
}
