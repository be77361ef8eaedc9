package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import tech.torravel.fitapps_billing.billing_manager.BillingManagerImpl;
import tech.torravel.fitapps_billing.subs_manager.SubscriptionManagerClient;
import tech.torravel.fitapps_billing.ui.PaymentHelper;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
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
public final class ProviderModule_ProvidePaymentHelperFactory implements Factory<PaymentHelper> {
  private final ProviderModule module;

  private final Provider<BillingManagerImpl> billingManagerProvider;

  private final Provider<SubscriptionManagerClient> smClientProvider;

  private ProviderModule_ProvidePaymentHelperFactory(ProviderModule module,
      Provider<BillingManagerImpl> billingManagerProvider,
      Provider<SubscriptionManagerClient> smClientProvider) {
    this.module = module;
    this.billingManagerProvider = billingManagerProvider;
    this.smClientProvider = smClientProvider;
  }

  @Override
  public PaymentHelper get() {
    return providePaymentHelper(module, billingManagerProvider.get(), smClientProvider.get());
  }

  public static ProviderModule_ProvidePaymentHelperFactory create(ProviderModule module,
      Provider<BillingManagerImpl> billingManagerProvider,
      Provider<SubscriptionManagerClient> smClientProvider) {
    return new ProviderModule_ProvidePaymentHelperFactory(module, billingManagerProvider, smClientProvider);
  }

  public static PaymentHelper providePaymentHelper(ProviderModule instance,
      BillingManagerImpl billingManager, SubscriptionManagerClient smClient) {
    return Preconditions.checkNotNullFromProvides(instance.providePaymentHelper(billingManager, smClient));
  }
}
