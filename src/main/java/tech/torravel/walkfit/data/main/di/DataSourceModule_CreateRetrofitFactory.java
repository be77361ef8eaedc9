/*
 * Produces Retrofit for Dagger by passing the OkHttpClient from clientProvider to
 * DataSourceModule.createRetrofit and null-checking the result. Unlike the client factory, this
 * factory has empty scope metadata, so the module method runs on each get().
 */
package tech.torravel.walkfit.data.main.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import retrofit2.Retrofit;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Dagger Factory for the Retrofit that DataSourceModule provides.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataSourceModule_CreateRetrofitFactory implements Factory<Retrofit> {
  private final DataSourceModule module;
  /**
   * This provider is fetched at get() time, and its OkHttpClient type matches what
   * DataSourceModule_CreateHttpClientFactory supplies.
   */
  private final Provider<OkHttpClient> clientProvider;

  public DataSourceModule_CreateRetrofitFactory(DataSourceModule module, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public final Retrofit get() {
    return createRetrofit(module, clientProvider.get());
  }

  public static DataSourceModule_CreateRetrofitFactory create(DataSourceModule module, Provider<OkHttpClient> clientProvider) {
    return new DataSourceModule_CreateRetrofitFactory(module, clientProvider);
  }

  public static Retrofit createRetrofit(DataSourceModule instance, OkHttpClient client) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createRetrofit(client));
  }
}
