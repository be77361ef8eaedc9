package tech.torravel.walkfit.di.modules.provider;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import tech.torravel.fitapps_billing.billing_manager.BillingManagerImpl;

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
public final class ProviderModule_ProvideBillingManagerImplFactory implements Factory<BillingManagerImpl> {
  private final ProviderModule module;

  private final Provider<Context> contextProvider;

  private ProviderModule_ProvideBillingManagerImplFactory(ProviderModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BillingManagerImpl get() {
    return provideBillingManagerImpl(module, contextProvider.get());
  }

  public static ProviderModule_ProvideBillingManagerImplFactory create(ProviderModule module,
      Provider<Context> contextProvider) {
    return new ProviderModule_ProvideBillingManagerImplFactory(module, contextProvider);
  }

  public static BillingManagerImpl provideBillingManagerImpl(ProviderModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideBillingManagerImpl(context));
  }
}
