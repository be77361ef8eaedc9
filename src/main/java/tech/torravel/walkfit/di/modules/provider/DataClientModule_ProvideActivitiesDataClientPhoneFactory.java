/*
 * Supplies the ActivitiesDataClient.Phone binding to Dagger. Each get call fetches a DataClient
 * from its provider and hands it, with the module instance, to the static provide method, which
 * calls the module. The empty scope metadata means nothing is cached here, so each get call runs
 * the module method again.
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
 * Dagger Factory for the ActivitiesDataClient.Phone that DataClientModule provides.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataClientModule_ProvideActivitiesDataClientPhoneFactory implements Factory<ActivitiesDataClient.Phone> {
  private final DataClientModule module;
  private final Provider<DataClient> dataClientProvider;

  public DataClientModule_ProvideActivitiesDataClientPhoneFactory(DataClientModule module, Provider<DataClient> dataClientProvider) {
    this.module = module;
    this.dataClientProvider = dataClientProvider;
  }

  @Override
  public final ActivitiesDataClient.Phone get() {
    return provideActivitiesDataClientPhone(module, dataClientProvider.get());
  }

  public static DataClientModule_ProvideActivitiesDataClientPhoneFactory create(DataClientModule module, Provider<DataClient> dataClientProvider) {
    return new DataClientModule_ProvideActivitiesDataClientPhoneFactory(module, dataClientProvider);
  }

  public static ActivitiesDataClient.Phone provideActivitiesDataClientPhone(DataClientModule instance, DataClient dataClient) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideActivitiesDataClientPhone(dataClient));
  }
}
