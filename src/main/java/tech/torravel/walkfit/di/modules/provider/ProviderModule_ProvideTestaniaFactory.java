/*
 * Builds the Testania client for the dependency graph by handing the module's provideTestania the
 * application Context, a qualified API key String and three helper objects. The component makes
 * this factory through create. Each get resolves all five dependencies from their providers, calls
 * the module method and rejects a null result. The Singleton scope recorded on the class tells the
 * component to keep the first result; the factory itself holds no instance and builds a new one on
 * every get.
 */
package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import tech.torravel.fitapps_testania.client.Testania;
import android.content.Context;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import tech.torravel.fitapps_billing.domain.interactor.ValidateBillingProductsInteractor;
import tech.torravel.walkfit.domain_impl.testania.prefs.TestaniaDebugPrefsManager;
import tech.torravel.walkfit.utils.DebugHelperImpl;

/**
 * Dagger Factory for the Testania that ProviderModule provides.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext", "tech.torravel.walkfit.data.main.di.qualifier.XApiKeyField"})
@DaggerGenerated
public final class ProviderModule_ProvideTestaniaFactory implements Factory<Testania> {
  private final ProviderModule module;
  private final Provider<Context> contextProvider;
  // A plain String could come from many bindings; the qualifier metadata on the class records the
  // qualified binding that supplies this one.
  private final Provider<String> apiKeyProvider;
  private final Provider<ValidateBillingProductsInteractor> validateBillingProductsInteractorProvider;
  private final Provider<TestaniaDebugPrefsManager> testaniaDebugPrefsManagerProvider;
  private final Provider<DebugHelperImpl> debugHelperProvider;

  public ProviderModule_ProvideTestaniaFactory(ProviderModule module, Provider<Context> contextProvider, Provider<String> apiKeyProvider, Provider<ValidateBillingProductsInteractor> validateBillingProductsInteractorProvider, Provider<TestaniaDebugPrefsManager> testaniaDebugPrefsManagerProvider, Provider<DebugHelperImpl> debugHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.validateBillingProductsInteractorProvider = validateBillingProductsInteractorProvider;
    this.testaniaDebugPrefsManagerProvider = testaniaDebugPrefsManagerProvider;
    this.debugHelperProvider = debugHelperProvider;
  }

  @Override
  public final Testania get() {
    // Every dependency is fetched here, in parameter order, before the module is called, so a
    // failure in any provider surfaces before Testania construction starts.
    return provideTestania(module, contextProvider.get(), apiKeyProvider.get(), validateBillingProductsInteractorProvider.get(), testaniaDebugPrefsManagerProvider.get(), debugHelperProvider.get());
  }

  public static ProviderModule_ProvideTestaniaFactory create(ProviderModule module, Provider<Context> contextProvider, Provider<String> apiKeyProvider, Provider<ValidateBillingProductsInteractor> validateBillingProductsInteractorProvider, Provider<TestaniaDebugPrefsManager> testaniaDebugPrefsManagerProvider, Provider<DebugHelperImpl> debugHelperProvider) {
    return new ProviderModule_ProvideTestaniaFactory(module, contextProvider, apiKeyProvider, validateBillingProductsInteractorProvider, testaniaDebugPrefsManagerProvider, debugHelperProvider);
  }

  // Static so that component code can call the module directly with values it has already
  // resolved, skipping the Provider layer.
  public static Testania provideTestania(ProviderModule instance, Context context, String apiKey, ValidateBillingProductsInteractor validateBillingProductsInteractor, TestaniaDebugPrefsManager testaniaDebugPrefsManager, DebugHelperImpl debugHelper) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null,
    // because a provides binding not marked nullable may not yield null.
    return Preconditions.checkNotNullFromProvides(instance.provideTestania(context, apiKey, validateBillingProductsInteractor, testaniaDebugPrefsManager, debugHelper));
  }
}
