package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import tech.torravel.fitapps_billing.billing_manager.BillingManager;
import tech.torravel.fitapps_billing.billing_manager.BillingManagerImpl;

@ScopeMetadata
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
public final class ProviderModule_ProvideBillingManagerFactory implements Factory<BillingManager> {
  private final ProviderModule module;

  private final Provider<BillingManagerImpl> billingManagerProvider;

  private ProviderModule_ProvideBillingManagerFactory(ProviderModule module,
      Provider<BillingManagerImpl> billingManagerProvider) {
    this.module = module;
    this.billingManagerProvider = billingManagerProvider;
  }

  @Override
  public BillingManager get() {
    return provideBillingManager(module, billingManagerProvider.get());
  }

  public static ProviderModule_ProvideBillingManagerFactory create(ProviderModule module,
      Provider<BillingManagerImpl> billingManagerProvider) {
    return new ProviderModule_ProvideBillingManagerFactory(module, billingManagerProvider);
  }

  public static BillingManager provideBillingManager(ProviderModule instance,
      BillingManagerImpl billingManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideBillingManager(billingManager));
  }
}
