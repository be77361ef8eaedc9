package tech.torravel.walkfit.di.modules.provider;

import com.google.android.gms.wearable.DataClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory supplying the Wearable DataClient that DataClientModule provides to the graph.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataClientModule_ProvideDataClientFactory implements Factory<DataClient> {
  @Override
  public final DataClient get() {
    throw null;
  }
}
