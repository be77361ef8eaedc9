/*
 * Backs the ActivitiesDataClient.WatchPassive binding. The factory stores the module and a
 * DataClient provider, and get passes a freshly resolved DataClient to the static provide method.
 * That static method can also be called without a factory instance, taking the module as an
 * explicit argument.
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
 * Dagger Factory for the ActivitiesDataClient.WatchPassive that DataClientModule provides.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataClientModule_ProvideActivitiesDataClientWatchPassiveFactory implements Factory<ActivitiesDataClient.WatchPassive> {
  /**
   * The module method does the actual construction; the factory adds only the null check on its
   * result.
   */
  private final DataClientModule module;
  private final Provider<DataClient> dataClientProvider;

  public DataClientModule_ProvideActivitiesDataClientWatchPassiveFactory(DataClientModule module, Provider<DataClient> dataClientProvider) {
    this.module = module;
    this.dataClientProvider = dataClientProvider;
  }

  @Override
  public final ActivitiesDataClient.WatchPassive get() {
    return provideActivitiesDataClientWatchPassive(module, dataClientProvider.get());
  }

  public static DataClientModule_ProvideActivitiesDataClientWatchPassiveFactory create(DataClientModule module, Provider<DataClient> dataClientProvider) {
    return new DataClientModule_ProvideActivitiesDataClientWatchPassiveFactory(module, dataClientProvider);
  }

  public static ActivitiesDataClient.WatchPassive provideActivitiesDataClientWatchPassive(DataClientModule instance, DataClient dataClient) {
    // A null from the module ends here in a NullPointerException from Dagger's Preconditions,
    // rather than failing later at the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideActivitiesDataClientWatchPassive(dataClient));
  }
}
