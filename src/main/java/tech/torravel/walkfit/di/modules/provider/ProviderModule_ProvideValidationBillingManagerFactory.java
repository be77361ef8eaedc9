package tech.torravel.walkfit.di.modules.provider;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import tech.torravel.fitapps_billing.manager.BillingManager;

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
public final class ProviderModule_ProvideValidationBillingManagerFactory implements Factory<BillingManager> {
  private final ProviderModule module;

  private final Provider<Context> contextProvider;

  private ProviderModule_ProvideValidationBillingManagerFactory(ProviderModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BillingManager get() {
    return provideValidationBillingManager(module, contextProvider.get());
  }

  public static ProviderModule_ProvideValidationBillingManagerFactory create(ProviderModule module,
      Provider<Context> contextProvider) {
    return new ProviderModule_ProvideValidationBillingManagerFactory(module, contextProvider);
  }

  public static BillingManager provideValidationBillingManager(ProviderModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideValidationBillingManager(context));
  }
}
