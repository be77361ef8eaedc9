package tech.torravel.walkfit.di.modules.provider;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import tech.torravel.fitapps_billing.subs_manager.SubscriptionManagerClient;
import tech.torravel.walkfit.data.main.network.interceptors.BillingInterceptor;
import tech.torravel.walkfit.data.user.controller.AppUserController;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class ProviderModule_ProvideSubscriptionManagerClientFactory implements Factory<SubscriptionManagerClient> {
  private final ProviderModule module;

  private final Provider<Context> contextProvider;

  private final Provider<BillingInterceptor> interceptorProvider;

  private final Provider<AppUserController> userControllerProvider;

  private ProviderModule_ProvideSubscriptionManagerClientFactory(ProviderModule module,
      Provider<Context> contextProvider, Provider<BillingInterceptor> interceptorProvider,
      Provider<AppUserController> userControllerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.interceptorProvider = interceptorProvider;
    this.userControllerProvider = userControllerProvider;
  }

  @Override
  public SubscriptionManagerClient get() {
    return provideSubscriptionManagerClient(module, contextProvider.get(), interceptorProvider.get(), userControllerProvider.get());
  }

  public static ProviderModule_ProvideSubscriptionManagerClientFactory create(ProviderModule module,
      Provider<Context> contextProvider, Provider<BillingInterceptor> interceptorProvider,
      Provider<AppUserController> userControllerProvider) {
    return new ProviderModule_ProvideSubscriptionManagerClientFactory(module, contextProvider, interceptorProvider, userControllerProvider);
  }

  public static SubscriptionManagerClient provideSubscriptionManagerClient(ProviderModule instance,
      Context context, BillingInterceptor interceptor, AppUserController userController) {
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionManagerClient(context, interceptor, userController));
  }
}
