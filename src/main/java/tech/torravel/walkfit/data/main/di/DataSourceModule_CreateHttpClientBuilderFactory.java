/*
 * Builds an OkHttpClient.Builder for Dagger from the application Context and an ErrorInterceptor.
 * Both are taken from their providers at get() time and passed to
 * DataSourceModule.createHttpClientBuilder. The qualifier metadata records that the Context
 * dependency is the @ApplicationContext one. The empty scope metadata means the module method runs
 * on every get().
 */
package tech.torravel.walkfit.data.main.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import okhttp3.OkHttpClient;
import android.content.Context;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import tech.torravel.walkfit.data.main.network.interceptors.ErrorInterceptor;

/**
 * Dagger Factory for the OkHttpClient.Builder that DataSourceModule provides.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DataSourceModule_CreateHttpClientBuilderFactory implements Factory<OkHttpClient.Builder> {
  private final DataSourceModule module;
  private final Provider<Context> contextProvider;
  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  public DataSourceModule_CreateHttpClientBuilderFactory(DataSourceModule module, Provider<Context> contextProvider, Provider<ErrorInterceptor> errorInterceptorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
  }

  @Override
  public final OkHttpClient.Builder get() {
    // The Context is fetched before the interceptor, because Java evaluates arguments from left to
    // right.
    return createHttpClientBuilder(module, contextProvider.get(), errorInterceptorProvider.get());
  }

  public static DataSourceModule_CreateHttpClientBuilderFactory create(DataSourceModule module, Provider<Context> contextProvider, Provider<ErrorInterceptor> errorInterceptorProvider) {
    return new DataSourceModule_CreateHttpClientBuilderFactory(module, contextProvider, errorInterceptorProvider);
  }

  public static OkHttpClient.Builder createHttpClientBuilder(DataSourceModule instance, Context context, ErrorInterceptor errorInterceptor) {
    // A null builder from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createHttpClientBuilder(context, errorInterceptor));
  }
}
