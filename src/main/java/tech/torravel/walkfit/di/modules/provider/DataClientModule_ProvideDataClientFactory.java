/*
 * Provides the Wearable DataClient from a Context that the graph supplies under the
 * ApplicationContext qualifier, as the metadata annotation records. The DataClient produced here
 * is the type that the other DataClientModule factories take through their providers.
 */
package tech.torravel.walkfit.di.modules.provider;

import com.google.android.gms.wearable.DataClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import android.content.Context;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DataClientModule_ProvideDataClientFactory implements Factory<DataClient> {
  private final DataClientModule module;
  private final Provider<Context> contextProvider;

  public DataClientModule_ProvideDataClientFactory(DataClientModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public final DataClient get() {
    return provideDataClient(module, contextProvider.get());
  }

  public static DataClientModule_ProvideDataClientFactory create(DataClientModule module, Provider<Context> contextProvider) {
    return new DataClientModule_ProvideDataClientFactory(module, contextProvider);
  }

  /**
   * A null DataClient from the module ends in NullPointerException.
   */
  public static DataClient provideDataClient(DataClientModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDataClient(context));
  }
}
