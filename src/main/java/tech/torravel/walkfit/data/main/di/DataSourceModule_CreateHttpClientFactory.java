/*
 * Makes the OkHttpClient for Dagger by taking an OkHttpClient.Builder and a BillingInterceptor
 * from providers and passing them to DataSourceModule.createHttpClient. The builder provider has
 * the type that DataSourceModule_CreateHttpClientBuilderFactory produces. The Singleton scope
 * metadata marks the binding as one instance per component, but get() itself keeps nothing.
 */
package tech.torravel.walkfit.data.main.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import okhttp3.OkHttpClient;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import tech.torravel.walkfit.data.main.network.interceptors.BillingInterceptor;

/**
 * Dagger Factory for the OkHttpClient that DataSourceModule provides.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DataSourceModule_CreateHttpClientFactory implements Factory<OkHttpClient> {
  private final DataSourceModule module;
  /**
   * This provider supplies the builder that createHttpClient finishes, and it is fetched only
   * inside get().
   */
  private final Provider<OkHttpClient.Builder> builderProvider;
  private final Provider<BillingInterceptor> billingInterceptorProvider;

  public DataSourceModule_CreateHttpClientFactory(DataSourceModule module, Provider<OkHttpClient.Builder> builderProvider, Provider<BillingInterceptor> billingInterceptorProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.billingInterceptorProvider = billingInterceptorProvider;
  }

  @Override
  public final OkHttpClient get() {
    // There is no caching here, so having a single client per component depends on the component
    // wrapping this factory according to its Singleton scope.
    return createHttpClient(module, builderProvider.get(), billingInterceptorProvider.get());
  }

  public static DataSourceModule_CreateHttpClientFactory create(DataSourceModule module, Provider<OkHttpClient.Builder> builderProvider, Provider<BillingInterceptor> billingInterceptorProvider) {
    return new DataSourceModule_CreateHttpClientFactory(module, builderProvider, billingInterceptorProvider);
  }

  public static OkHttpClient createHttpClient(DataSourceModule instance, OkHttpClient.Builder builder, BillingInterceptor billingInterceptor) {
    // Throws NullPointerException if the module returns no client.
    return Preconditions.checkNotNullFromProvides(instance.createHttpClient(builder, billingInterceptor));
  }
}
