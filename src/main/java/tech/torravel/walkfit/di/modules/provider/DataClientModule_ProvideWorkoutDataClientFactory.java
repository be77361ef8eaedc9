package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.walkfit.shared.data.client.WorkoutConfigDataClient;

/**
 * Dagger Factory whose binding type is WorkoutConfigDataClient, even though its name says
 * WorkoutDataClient.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataClientModule_ProvideWorkoutDataClientFactory implements Factory<WorkoutConfigDataClient> {
  @Override
  public final WorkoutConfigDataClient get() {
    throw null;
  }
}
