/*
 * Backs the SourceHistorySummaryDataClient binding the same way as the ActivitiesDataClient
 * factories. Each get resolves one DataClient, passes it to the module's provide method through
 * the static helper, and checks that the result is not null. No scope is declared, so nothing is
 * memoised.
 */
package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.walkfit.shared.data.client.SourceHistorySummaryDataClient;
import com.google.android.gms.wearable.DataClient;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger Factory for the SourceHistorySummaryDataClient that DataClientModule provides.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataClientModule_ProvideSourceHistorySummaryDataClientFactory implements Factory<SourceHistorySummaryDataClient> {
  private final DataClientModule module;
  /**
   * Held as a Provider rather than a DataClient, so the client is only resolved when get runs, not
   * when the component wires this factory.
   */
  private final Provider<DataClient> dataClientProvider;

  public DataClientModule_ProvideSourceHistorySummaryDataClientFactory(DataClientModule module, Provider<DataClient> dataClientProvider) {
    this.module = module;
    this.dataClientProvider = dataClientProvider;
  }

  @Override
  public final SourceHistorySummaryDataClient get() {
    return provideSourceHistorySummaryDataClient(module, dataClientProvider.get());
  }

  public static DataClientModule_ProvideSourceHistorySummaryDataClientFactory create(DataClientModule module, Provider<DataClient> dataClientProvider) {
    return new DataClientModule_ProvideSourceHistorySummaryDataClientFactory(module, dataClientProvider);
  }

  public static SourceHistorySummaryDataClient provideSourceHistorySummaryDataClient(DataClientModule instance, DataClient dataClient) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSourceHistorySummaryDataClient(dataClient));
  }
}
