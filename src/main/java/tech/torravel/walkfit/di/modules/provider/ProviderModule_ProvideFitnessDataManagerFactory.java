/*
 * Builds the FitnessDataManager for Dagger from an application Context and a
 * GetUserFitnessInfoFlowInteractorImpl. get() resolves both providers, context first, then hands
 * them with the held ProviderModule to the static provideFitnessDataManager, which calls the
 * module and rejects null. The metadata annotations record singleton scope and the
 * ApplicationContext qualifier, but this class keeps no instance, so a second get() builds a
 * second manager unless the factory is wrapped in something that caches.
 */
package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import tech.torravel.fitapps_data_manager.manager.FitnessDataManager;
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserFitnessInfoFlowInteractorImpl;
import android.content.Context;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger Factory for the FitnessDataManager that ProviderModule provides.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ProviderModule_ProvideFitnessDataManagerFactory implements Factory<FitnessDataManager> {
  private final ProviderModule module;
  /**
   * Supplies the Context marked with the ApplicationContext qualifier named in QualifierMetadata.
   */
  private final Provider<Context> contextProvider;
  /**
   * Typed to the concrete implementation class, so a binding for
   * GetUserFitnessInfoFlowInteractorImpl itself has to exist for this factory to be usable.
   */
  private final Provider<GetUserFitnessInfoFlowInteractorImpl> getUserFitnessInfoFlowInteractorProvider;

  public ProviderModule_ProvideFitnessDataManagerFactory(ProviderModule module, Provider<Context> contextProvider, Provider<GetUserFitnessInfoFlowInteractorImpl> getUserFitnessInfoFlowInteractorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.getUserFitnessInfoFlowInteractorProvider = getUserFitnessInfoFlowInteractorProvider;
  }

  @Override
  public final FitnessDataManager get() {
    return provideFitnessDataManager(module, contextProvider.get(), getUserFitnessInfoFlowInteractorProvider.get());
  }

  public static ProviderModule_ProvideFitnessDataManagerFactory create(ProviderModule module, Provider<Context> contextProvider, Provider<GetUserFitnessInfoFlowInteractorImpl> getUserFitnessInfoFlowInteractorProvider) {
    return new ProviderModule_ProvideFitnessDataManagerFactory(module, contextProvider, getUserFitnessInfoFlowInteractorProvider);
  }

  public static FitnessDataManager provideFitnessDataManager(ProviderModule instance, Context context, GetUserFitnessInfoFlowInteractorImpl getUserFitnessInfoFlowInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.provideFitnessDataManager(context, getUserFitnessInfoFlowInteractor));
  }
}
